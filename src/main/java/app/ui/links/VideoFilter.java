package app.ui.links;

import com.garrenex.app.data.Link;

public final class VideoFilter implements O5.c_2 {
    public final boolean videosOnly;

    public VideoFilter(boolean videosOnly) {
        this.videosOnly = videosOnly;
    }

    @Override
    public final Object invoke(Object obj) {

        Link link = (Link) obj;

        // With videosOnly false, every link passes and isVideo is not called.
        return !videosOnly || link.isVideo();
    }
}
