package k3;

import java.io.File;

import o3.m_2;

/**
 * [File]을 키 문자열로 매핑.
 * [a]가 true면 "path:mtime", false면 "path".
 */
public final class a_2 implements b_2 {

    public final boolean a;

    public a_2(boolean a) {
        this.a = a;
    }

    @Override
    public final String a(Object data, m_2 options) {
        File file = (File) data;
        if (a) {
            // A missing file reports lastModified 0, so its key ends in ":0".
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
