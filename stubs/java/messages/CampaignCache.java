// Stand-in for the in-app messaging campaign cache.
package messages;

public class CampaignCache {
}
