/*
 * Contract for listing metric entries and collecting metrics from runner and task histograms.
 */
package lib.page.core;

import java.util.List;

public interface MetricsSource {

    List<Metrics.MetricEntry> getMetrics();

    void collectMetrics(int[] runnersHistogram, int maxRunning, Metrics.MetricBucket[] tasksHistogram);
}
