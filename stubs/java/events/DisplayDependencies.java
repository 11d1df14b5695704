// Stand-in for the in-app messaging display dependencies.
package events;

public class DisplayDependencies {
    public Object impressionTracker;
    public Object clock;
    public Object rateLimiter;
    public Object rateLimit;
    public Object campaignCache;
    public Object metricsLogger;
    public Object dataCollection;
}
