// Stand-in for a finished task.
package tasks;

public class TaskResult {
}
