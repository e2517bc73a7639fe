/*
 * Launches the shared ActivityResultLauncher with an input picked by caseIndex: 0 and 1 pass a
 * single file name string, and any other index passes an array of MIME types.
 */
package app.ui.links;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportLambda implements Function0<Unit> {
    public final int caseIndex;
    public final ActivityResultLauncher exporter;

    public ExportLambda(ActivityResultLauncher exporter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.exporter = exporter;
    }

    @Override
    public final Unit invoke() {

        switch (this.caseIndex) {
            case 0:
                this.exporter.launch("markbox-backup.json");
                break;
            case 1:
                this.exporter.launch("markbox.csv");
                break;
            default:
                // The array form needs a launcher whose input is String[], while indexes 0 and 1
                // need one whose input is a String.
                this.exporter.launch(new String[]{"application/json", "text/html", "text/plain", "*/*"});
                break;
        }
        return Unit.INSTANCE;
    }
}
