package app.ui.links;

import com.garrenex.app.data.SortMode;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$garrenex$app$data$SortMode;

    static {
        // Slots 0 to 3 are written directly, so StatusFilter needs at least four constants. Fewer
        // throws ArrayIndexOutOfBoundsException, which these catches do not handle. This table is
        // built and then dropped.
        int[] filterMap = new int[StatusFilter.values().length];

        try {
            filterMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            filterMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            filterMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            filterMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        int[] sortMap = new int[SortMode.values().length];

        try {
            // Maps each SortMode to a value from 1 to 4. A constant missing at runtime leaves its
            // slot at 0, and so does any constant added later.
            sortMap[SortMode.NEWEST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sortMap[SortMode.OLDEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sortMap[SortMode.TITLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            sortMap[SortMode.DOMAIN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        // Only the sort-mode table is stored in the field.
        $SwitchMap$com$garrenex$app$data$SortMode = sortMap;
    }
}
