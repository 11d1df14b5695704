// Stand-in for ExoPlayer's SimpleExoPlayer (a renderer stand-in): prepare() fetches the media URL, reads a WAV's length as duration, reports READY or an error to the listeners, and advances the position on the main looper clock while playing.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import datasource.HttpSourceFactory;
import datasource.DataSource;

public class SimpleExoPlayer implements ExoPlayer {
    public static final long TIME_UNSET = -9223372036854775807L;
    public final ExoPlayerImpl player = new ExoPlayerImpl(this);
    private final ExoPlayer.Builder builder;
    private final Thread thread = Thread.currentThread();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Listener> listeners = new ArrayList<>();
    private final Runnable ended = this::onEnded;
    private Uri uri;
    private int state = Player.STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long startedAt = -1;
    private Format format;
    private volatile int generation;
    private volatile long bytesRead;
    private int headerLength;
    private int byteRate;

    public SimpleExoPlayer(ExoPlayer.Builder builder) {
        this.builder = builder;
    }

    public void verifyApplicationThread() {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void setMediaItems(List<MediaItem> items) {
        // Only the first item is kept, unlike ExoPlayer, which queues the whole list as a
        // playlist.
        uri = items.isEmpty() ? null : items.get(0).uri;
        positionMs = 0;
    }

    public void clearMediaItems() {
        stop();
        uri = null;
    }

    /**
     * Only a WAV stream fetched over HTTP is understood, and its RIFF header must fit in the first
     * 64 KiB or listeners get an error, while ExoPlayer's extractors read many container formats.
     */
    public void prepare() {
        if (uri == null) return;
        int gen = ++generation;
        durationMs = TIME_UNSET;
        format = null;
        bytesRead = 0;
        setState(Player.STATE_BUFFERING);
        HttpSourceFactory http = builder.mediaSourceFactorySupplier.factory.dataSourceFactory;
        String url = uri.toString();
        Thread loader = new Thread(() -> load(http, url, gen), "player-loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void load(HttpSourceFactory http, String url, int gen) {
        DataSource source = new DataSource() {
        };
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(http.followRedirects || http.allowCrossProtocolRedirects);
            if (http.userAgent != null) c.setRequestProperty("User-Agent", http.userAgent);
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            if (c.getResponseCode() / 100 != 2) throw new IOException("Response code: " + c.getResponseCode());
            if (http.transferListener != null) http.transferListener.onTransferStart(source, true);
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[65536];
                int n, filled = 0;
                while (filled < buf.length && (n = in.read(buf, filled, buf.length - filled)) > 0) filled += n;
                report(http, source, filled);
                long dataLength = readWavHeader(buf, filled);
                long duration = dataLength * 1000 / byteRate;
                handler.post(() -> {
                    if (gen != generation) return;
                    durationMs = duration;
                    format = new Format(byteRate * 8);
                    setState(Player.STATE_READY);
                    updatePlaying();
                });
                while (gen == generation && (n = in.read(buf)) > 0) report(http, source, n);
            }
            if (http.transferListener != null) http.transferListener.onTransferEnd(source, true);
        } catch (IOException e) {
            handler.post(() -> {
                if (gen != generation) return;
                setState(Player.STATE_IDLE);
                // The bare IOException is passed on as it is, while ExoPlayer wraps such failures
                // in its own playback exception type.
                for (Listener l : new ArrayList<>(listeners)) l.onPlayerError(e);
            });
        }
    }

    private void report(HttpSourceFactory http, DataSource source, int n) {
        bytesRead += n;
        if (http.transferListener != null) http.transferListener.onBytesTransferred(source, true, n);
    }

    private long readWavHeader(byte[] b, int length) throws IOException {
        if (length < 12 || !new String(b, 0, 4).equals("RIFF") || !new String(b, 8, 4).equals("WAVE")) throw new IOException("Unrecognized media format");
        for (int p = 12; p + 8 <= length; ) {
            String id = new String(b, p, 4);
            long size = le(b, p + 4) & 0xffffffffL;
            if (id.equals("fmt ") && p + 20 <= length) byteRate = (int) le(b, p + 16);
            if (id.equals("data") && byteRate > 0) {
                headerLength = p + 8;
                return size;
            }
            p += 8 + (int) size + (int) (size & 1);
        }
        throw new IOException("Malformed WAV header");
    }

    private static long le(byte[] b, int p) {
        return (b[p] & 255) | (b[p + 1] & 255) << 8 | (b[p + 2] & 255) << 16 | (long) (b[p + 3] & 255) << 24;
    }

    long bufferedPosition() {
        if (byteRate <= 0 || durationMs == TIME_UNSET) return TIME_UNSET;
        return Math.min(durationMs, Math.max(0, bytesRead - headerLength) * 1000 / byteRate);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        updatePlaying();
    }

    public void seekTo(long ms) {
        positionMs = durationMs == TIME_UNSET ? Math.max(0, ms) : Math.max(0, Math.min(ms, durationMs));
        if (startedAt >= 0) {
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        }
        if (state == 4 && positionMs < durationMs) {
            setState(Player.STATE_READY);
            updatePlaying();
        }
    }

    public void stop() {
        generation++;
        playWhenReadyPaused();
        setState(Player.STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    private void playWhenReadyPaused() {
        boolean was = playWhenReady;
        playWhenReady = false;
        updatePlaying();
        playWhenReady = was;
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getDuration() {
        return durationMs;
    }

    public long getCurrentPosition() {
        if (startedAt < 0) return positionMs;
        long pos = positionMs + SystemClock.uptimeMillis() - startedAt;
        return durationMs == TIME_UNSET ? pos : Math.min(pos, durationMs);
    }

    /**
     * This gives the WAV's bitrate as a format once ready, while ExoPlayer returns null here for
     * audio-only media.
     */
    public Format getVideoFormat() {
        return format;
    }

    private void updatePlaying() {
        boolean now = state == 3 && playWhenReady;
        if (now == isPlaying()) return;
        if (now) {
            // Playback here is only a clock: the position grows with uptime and no audio is
            // decoded or output, unlike ExoPlayer's renderers.
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
        } else {
            positionMs = getCurrentPosition();
            startedAt = -1;
            handler.removeCallbacks(ended);
        }
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(now);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(ended);
        if (durationMs != TIME_UNSET) handler.postDelayed(ended, Math.max(0, durationMs - getCurrentPosition()));
    }

    private void onEnded() {
        positionMs = durationMs;
        startedAt = -1;
        for (Listener l : new ArrayList<>(listeners)) l.onIsPlayingChanged(false);
        setState(Player.STATE_ENDED);
    }

    private void setState(int state) {
        if (this.state == state) return;
        this.state = state;
        for (Listener l : new ArrayList<>(listeners)) l.onPlaybackStateChanged(state);
    }
}
