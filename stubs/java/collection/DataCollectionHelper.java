// Stand-in for the in-app messaging data collection switch.
package collection;

public class DataCollectionHelper {
}
