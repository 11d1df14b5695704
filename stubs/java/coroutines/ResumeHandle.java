// Stand-in for the continuation a suspending call resumes.
package coroutines;

public interface ResumeHandle {
}
