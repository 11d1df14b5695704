// Stand-in for the playback analytics event time (when and where in the timeline an event happened).
package analytics;

public class AnalyticsEventTime {
}
