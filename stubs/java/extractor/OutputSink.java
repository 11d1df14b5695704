// Stand-in for ExoPlayer ExtractorOutput: receives tracks, the seek map and the end of tracks.
package extractor;

public interface OutputSink {
    SampleSink track(int id, int type);

    void onSeekMap(SeekIndex seekIndex);

    void onTracksEnded();
}
