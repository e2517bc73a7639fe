package app.ui.links;

public final class ExportLambda implements O5.a_2 {
    public final int caseIndex;
    public final d.g_2 exporter;

    public ExportLambda(d.g_2 exporter, int i) {
        this.caseIndex = i;
        this.exporter = exporter;
    }

    @Override
    public final Object invoke() {

        switch (this.caseIndex) {
            case 0:
                this.exporter.O("markbox-backup.json");
                break;
            case 1:
                this.exporter.O("markbox.csv");
                break;
            default:
                this.exporter.O(new String[]{"application/json", "text/html", "text/plain", "*/*"});
                break;
        }
        return B5.p_2.a;
    }
}
