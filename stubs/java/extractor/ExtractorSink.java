// Stand-in for an extractor output: receives tracks and the seek map.
package extractor;

public interface ExtractorSink {
    TrackSink createDecoder(int id, int type);

    void closeAllSessions();

    void setListenerState(SeekMapping seekMapping);
}
