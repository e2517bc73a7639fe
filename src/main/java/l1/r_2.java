/*
 * An abstract view base that, once attached inside a ConstraintLayout, can pass its own visibility
 * and elevation on to the views whose ids it holds in a. e() reads two flags from the attribute
 * set, and onAttachedToWindow() applies them. setElevation and setVisibility call c() after
 * updating this view.
 */
package l1;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class r_2 extends c_2 {
    public boolean r;
    public boolean i;

    @Override
    public void e(AttributeSet attributeSet) {
        super.e(attributeSet);
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, q_2.b);
            int indexCount = typedArray.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArray.getIndex(i);
                // Only attribute indexes 6 and 13 set a flag and other indexes are skipped; a null
                // attribute set leaves both flags false.
                if (index == 6) {
                    this.i = true;
                } else if (index == 13) {
                    this.r = true;
                }
            }
            typedArray.recycle();
        }
    }

    public abstract void h(j1.g_2 widget, int firstValue, int secondValue);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.i || this.r) {
            ViewParent parent = getParent();
            if (parent != null && (parent instanceof ConstraintLayout)) {
                ConstraintLayout layout;
                layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // Only the first b entries of a are visited, and ids with no view in layout.a are
                // skipped.
                for (int i = 0; i < this.b; i++) {
                    int id = this.a[i];
                    View view = (View) layout.a.get(id);
                    if (view != null) {
                        if (this.i) {
                            view.setVisibility(visibility);
                        }
                        if (this.r && elevation > 0.0f) {
                            // This adds rather than sets: a view at 2, given this view's elevation
                            // of 4, ends at 6, and attaching again adds another 4.
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float f) {
        super.setElevation(f);
        c();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        c();
    }

    public r_2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
