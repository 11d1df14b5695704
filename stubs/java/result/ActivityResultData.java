// Stand-in for AndroidX ActivityResult.
package result;

public class ActivityResultData {
}
