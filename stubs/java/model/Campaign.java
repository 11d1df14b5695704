// Stand-in for an in-app messaging campaign: its triggers and whether it is a test campaign.
package model;

import java.util.ArrayList;
import java.util.List;

public class Campaign {
    public final List triggers = new ArrayList();
    public boolean testCampaign;

    public List getTriggers() {
        return triggers;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }
}
