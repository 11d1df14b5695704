// Stand-in for the callbacks a shown in-app message reports through.
package messaging;

import collection.DataCollectionHelper;

import messages.CampaignCache;
import messages.InAppMessage;

import time.Clock;

/**
 * Only stores its collaborators, unlike the Firebase In-App Messaging callbacks class, which also
 * reports impressions, clicks, dismissals and display errors.
 */
public class DisplayCallbacks {
    public final ImpressionTracker impressionTracker;
    public final Clock clock;
    public final RateLimiter rateLimiter;
    public final RateLimit rateLimit;
    public final CampaignCache campaignCache;
    public final MetricsLogger metricsLogger;
    public final DataCollectionHelper dataCollection;
    public final InAppMessage message;
    public final String campaignId;

    public DisplayCallbacks(ImpressionTracker impressionTracker, Clock clock, RateLimiter rateLimiter, RateLimit rateLimit, CampaignCache campaignCache, MetricsLogger metricsLogger, DataCollectionHelper dataCollection, InAppMessage message, String campaignId) {
        this.impressionTracker = impressionTracker;
        this.clock = clock;
        this.rateLimiter = rateLimiter;
        this.rateLimit = rateLimit;
        this.campaignCache = campaignCache;
        this.metricsLogger = metricsLogger;
        this.dataCollection = dataCollection;
        this.message = message;
        this.campaignId = campaignId;
    }
}
