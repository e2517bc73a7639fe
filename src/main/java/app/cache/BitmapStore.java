/*
 * Bitmap store keyed by a_2: put with an extras map, get returning b_2, and trimMemory by level.
 */
package app.cache;

import android.graphics.Bitmap;

import java.util.Map;

import app.cache.a_2;
import app.cache.b_2;

public interface BitmapStore {

    void put(a_2 key, Bitmap bitmap, Map extras);

    void trimMemory(int level);

    b_2 get(a_2 key);
}
