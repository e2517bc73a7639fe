/*
 * Keeps every link when videosOnly is false; when it is true, keeps only links whose isVideo()
 * returns true.
 */
package app.ui.links;

import com.garrenex.app.data.Link;

import kotlin.jvm.functions.Function1;

public final class VideoFilter implements Function1<Link, Boolean> {
    public final boolean videosOnly;

    public VideoFilter(boolean videosOnly) {
        this.videosOnly = videosOnly;
    }

    @Override
    public final Boolean invoke(Link link) {
        return !videosOnly || link.isVideo();
    }
}
