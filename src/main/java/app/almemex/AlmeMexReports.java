/*
 * Packs an ad selection id and an AdSelectionConfig into a new ReportImpressionRequest through the
 * platform's two-argument constructor.
 */
package app.almemex;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public abstract class AlmeMexReports {

    public static ReportImpressionRequest createReportImpressionRequest(long id, AdSelectionConfig almeMexConfig) {
        return new ReportImpressionRequest(id, almeMexConfig);
    }

}
