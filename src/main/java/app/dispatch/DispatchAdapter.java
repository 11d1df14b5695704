/*
 * Pairs one payload object with an integer kind and implements several unrelated callback
 * interfaces, so one class can serve each of them. In invoke, accept, handle and onComplete the
 * kind chosen at construction picks the branch; send, sendBytes, commitContent, updateRefreshRate,
 * toClampedTime, onCancel and test each cast the payload to one fixed type regardless of kind.
 * Both fields are final, so an instance dispatches the same way every time. Callers must pair each
 * kind with a payload of the type its branch casts to, or a ClassCastException is thrown when the
 * callback fires.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import analytics.AnalyticsEventTime;
import analytics.PlaybackStatsCollector;

import backend.TransportBackend;

import campaign.FetchResponse;

import cancellation.CancelListener;

import cct.LogRequest;
import cct.LogResponse;

import checks.Preconditions;

import collection.DataCollectionHelper;

import com.google.android.gms.internal.measurement.ue_2;

import content.ContentBuilder;
import content.LegacyContentBuilder;
import androidx.core.view.ViewCompat;

import core.MessageDisplay;
import video.VideoSize;

import decoder.DecoderStats;

import deferred.DeferredCallback;
import deferred.ValueProvider;

import encoders.EncodingException;

import events.ContentEditText;
import events.DisplayDependencies;

import extractor.SampleFormat;
import extractor.SampleMapper;

import fragment.CancellableOperation;

import cct.HttpRequest;

import inapp.DisplayController;
import inapp.Trigger;

import inputcontent.ContentInfoImpl;

import instanceid.InstanceIdStore;

import json.EncoderConfig;
import json.JsonWriter;

import logging.Logging;

import app.media.TaggedWrapper;

import mediautil.ListenerEvent;
import mediacore.MediaLog;
import mediautil.MediaUtil;

import messages.CampaignCache;
import messages.InAppMessage;
import messages.PendingMessage;

import messaging.ContextualTriggers;
import messaging.DisplayCallbacks;
import messaging.ImpressionTracker;
import messaging.MetricsLogger;
import messaging.PreferenceStore;
import messaging.RateLimit;
import messaging.RateLimiter;
import messaging.TestDeviceHelper;
import messaging.ValueSlot;

import metadata.TimedMetadata;

import model.Campaign;

import payload.EncodedEvent;

import player.MediaInfo;
import player.PlaybackSettings;
import player.PlayerComponent;
import player.PlayerEventListener;

import functions.Consumer;
import reactive.EventFilter;

import shared.IntentCompletion;
import shared.PendingDelivery;

import source.LoadData;
import source.LoadInfo;
import cct.SendResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import text.SubtitleCues;

import time.Clock;

import app.util.ValueHolder;

import video.FrameReleaseHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One adapter for several callback interfaces; {@code kind} selects what each callback does
 * with {@code payload}.
 */
public final class DispatchAdapter implements Consumer, EventFilter, DeferredCallback, ListenerEvent, CancelListener, SampleMapper, OnCompleteListener {
   /**
    * Selects the branch in the switch-based methods; a value matching no case falls through to
    * that switch's default.
    */
   public final int kind;
   public final Object payload;

   public DispatchAdapter(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   public DispatchAdapter(AnalyticsEventTime eventTime, Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Always kind 11, so invoke copies loadData's data type into the stats collector.
    */
   public DispatchAdapter(AnalyticsEventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
      this.kind = 11;
      this.payload = loadData;
   }

   /**
    * Kinds 5 to 10 forward the payload to a player event listener; kinds 11 and 12 and every other
    * kind update a playback stats collector instead.
    */
   @Override
   public void invoke(Object listener) {
      PlaybackStatsCollector collector;
      switch(this.kind) {
      case 5:
         ((PlayerEventListener)listener).onMediaInfoChanged((MediaInfo)this.payload);
         break;
      case 6:
         ((PlayerEventListener)listener).onVideoSizeChanged((VideoSize)this.payload);
         break;
      case 7:
         ((PlayerEventListener)listener).onCueList((List)this.payload);
         break;
      case 8:
         ((PlayerEventListener)listener).onSubtitleCues((SubtitleCues)this.payload);
         break;
      case 9:
         PlayerComponent component = (PlayerComponent)this.payload;
         ((PlayerEventListener)listener).onMediaInfoChanged(component.player.mediaInfo);
         break;
      case 10:
         ((PlayerEventListener)listener).onTimedMetadata((TimedMetadata)this.payload);
         break;
      case 11:
         collector = (PlaybackStatsCollector)listener;
         // getClass() serves as a null check on the listener before its field is written.
         collector.getClass();
         collector.dataType = ((LoadData)this.payload).dataType;
         break;
      case 12:
         ((PlaybackStatsCollector)listener).playbackSettings = (PlaybackSettings)this.payload;
         break;
      // Adds the decoder's counts onto running totals, e.g. droppedFrameTotal 3 plus droppedFrames
      // 2 gives 5; delivering the same stats twice counts them twice.
      default:
         collector = (PlaybackStatsCollector)listener;
         DecoderStats stats = (DecoderStats)this.payload;
         collector.droppedFrameTotal += stats.droppedFrames;
         collector.skippedFrameTotal += stats.skippedFrames;
      }

   }

   /**
    * Kind 1 rebuilds the contextual trigger names, kind 2 updates test-device detection, and any
    * other kind shows a pending in-app message.
    */
   @Override
   public void accept(Object obj) {
      switch(this.kind) {
         case 1:
            ContextualTriggers triggers = (ContextualTriggers)this.payload;
            FetchResponse response = (FetchResponse)obj;
            triggers.getClass();
            // A HashSet keeps each event name once, so two campaigns sharing an event name add one
            // entry; empty or null names are skipped by TextUtils.isEmpty.
            HashSet hashSet = new HashSet();
            for(Campaign campaign : (Iterable<Campaign>) response.getMessages()) {
               for(Trigger trigger : (Iterable<Trigger>) campaign.getTriggers()) {
                  if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                     hashSet.add(trigger.getEvent().getName());
                  }
               }
            }
            // The warning fires at 51 or more distinct names.
            if (hashSet.size() > 50) {
               com.google.firebase.inappmessaging.internal.Logging.logw("Too many contextual triggers defined - limiting to 50");
            }
            com.google.firebase.inappmessaging.internal.Logging.logd("Updating contextual triggers for the following analytics events: " + hashSet);
            triggers.listener.updateTriggers(hashSet);
            break;
         case 2:
            TestDeviceHelper helper = (TestDeviceHelper)this.payload;
            FetchResponse fetchResponse = (FetchResponse)obj;
            PreferenceStore preferences = (PreferenceStore)helper.preferences;
            // Once the device is marked as a test device, later fetches change nothing here.
            if (!helper.testDevice) {
               // Because of short-circuit evaluation the counter only advances while freshInstall
               // is true; e.g. fetchCount 4 becomes 5, which clears the flag in memory and in
               // preferences.
               if (helper.freshInstall && ++helper.fetchCount >= 5) {
                  helper.freshInstall = false;
                  preferences.setBoolean("fresh_install", false);
               }
               // The first test campaign found marks and persists the device as a test device, and
               // break skips the remaining campaigns.
               for(Campaign campaign : (Iterable<Campaign>) fetchResponse.getMessages()) {
                  if (campaign.isTestCampaign()) {
                     helper.testDevice = true;
                     preferences.setBoolean("test_device", true);
                     com.google.firebase.inappmessaging.internal.Logging.logw("Setting this device as a test device");
                     break;
                  }
               }
            }
            break;
         default:
            DisplayController controller = (DisplayController)this.payload;
            PendingMessage pending = (PendingMessage)obj;
            MessageDisplay display = controller.display;
            // With no display attached, the pending message is dropped without any call.
            if (display != null) {
               InAppMessage message = pending.message;
               DisplayDependencies dependencies = controller.dependencies;
               String campaignId = pending.campaignId;
               // A new DisplayCallbacks is built for each message from the controller's shared
               // dependencies plus this message and its campaign id.
               display.displayMessage(message, new DisplayCallbacks((ImpressionTracker) dependencies.impressionTracker, (Clock) dependencies.clock, (RateLimiter) dependencies.rateLimiter, (RateLimit) dependencies.rateLimit, (CampaignCache) dependencies.campaignCache, (MetricsLogger) dependencies.metricsLogger, (DataCollectionHelper) dependencies.dataCollection, message, campaignId));
               break;
            }
            break;
      }
   }

   /**
    * POSTs the request body as gzip-compressed JSON and maps the outcome to a SendResponse:
    * connect or unknown-host failures while writing give 500, encoding or other write failures
    * give 400, 301/302/307 give the Location URL, 200 gives the parsed next-request delay, and any
    * other status is returned as is with delay 0. Errors from openConnection, reading the status,
    * or reading a 200 body propagate as IOException.
    */
   public SendResponse send(HttpRequest request) throws IOException {
      TransportBackend backend = (TransportBackend)this.payload;
      URL url = (URL)request.url;
      String tag = Logging.tag("CctTransportBackend");
      if (Log.isLoggable(tag, Log.INFO)) {
         Log.i(tag, String.format("Making request to: %s", url));
      }

      HttpURLConnection connection = (HttpURLConnection)url.openConnection();
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(backend.readTimeout);
      connection.setDoOutput(true);
      // Redirects are not followed so the code below can hand the Location header back to the
      // caller.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
      connection.setRequestProperty("Content-Encoding", "gzip");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept-Encoding", "gzip");
      String apiKey = (String)request.apiKey;
      // The API key header is sent only when the request carries a key.
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey);
      }

      // Try-with-resources closes the gzip stream, which writes its trailer, before the response
      // code is read below.
      try (OutputStream outputStream = connection.getOutputStream();
           OutputStream stream = new GZIPOutputStream(outputStream)) {
         TaggedWrapper encoder = backend.encoder;
         LogRequest body = (LogRequest)request.body;
         BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
         EncoderConfig config = (EncoderConfig)encoder.target;
         JsonWriter jsonWriter = new JsonWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
         jsonWriter.add(body);
         jsonWriter.close();
         jsonWriter.writer.flush();
      } catch (ConnectException | UnknownHostException e) {
         Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
         return new SendResponse(500, null, 0L);
      } catch (EncodingException | IOException e) {
         Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
         return new SendResponse(400, null, 0L);
      }

      int responseCode = connection.getResponseCode();
      Integer statusCode = responseCode;
      String statusTag = Logging.tag("CctTransportBackend");
      if (Log.isLoggable(statusTag, Log.INFO)) {
         Log.i(statusTag, String.format("Status Code: %d", statusCode));
      }

      Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
      Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
      // Any status other than the three redirect codes is handled inside this block; only
      // redirects reach the Location lookup.
      if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
         if (responseCode != 200) {
            return new SendResponse(responseCode, null, 0L);
         }

         try (InputStream inputStream = connection.getInputStream();
              InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
            return new SendResponse(responseCode, null, nextRequestMillis);
         }
      }

      String location = connection.getHeaderField("Location");
      // A redirect with no Location header passes null to new URL, which throws
      // MalformedURLException.
      return new SendResponse(responseCode, new URL(location), 0L);
   }

   /**
    * Kind 4 stores the provided value in a slot; kind 19 and every other kind clear an
    * AtomicReference when the provider yields null and call Preconditions.alreadySet for a
    * non-null value.
    */
   @Override
   public void handle(ValueProvider provider) {
      switch(this.kind){
         case 19:
            // Kind 19 reaches its reference through a TaggedWrapper's target, while the default
            // branch reaches it through a ValueHolder's value.
            AtomicReference ref = (AtomicReference)((TaggedWrapper) this.payload).target;
            if (provider.get() == null) {
               ref.set(null);
            } else {
               Preconditions.alreadySet();
            }
            return;
         case 4:
            ((ValueSlot)this.payload).value = provider.get();
            return;
         default:
            AtomicReference holderRef = (AtomicReference)((ValueHolder) this.payload).value;
            if (provider.get() == null) {
               holderRef.set(null);
            } else {
               Preconditions.alreadySet();
            }
      }
   }

   /**
    * Wraps the raw bytes in an EncodedEvent, whose second argument is null, and passes it to the
    * payload client.
    */
   public void sendBytes(byte[] bytes) {
      ue_2 client = (ue_2)this.payload;
      EncodedEvent event = new EncodedEvent(bytes, null);
      client.C(event);
   }

   public boolean commitContent(InstanceIdStore info, int flags, Bundle extras) {
      ContentEditText view = (ContentEditText)this.payload;
      int sdkInt = Build.VERSION.SDK_INT;
      // On API 25 and above with flag bit 0 set, read permission is requested first; if that
      // throws, the content is refused with false.
      if (sdkInt >= 25 && (flags & 1) != 0) {
         try {
            ((ContentInfoImpl)info.target).requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         Parcelable inputContentInfo = (Parcelable)((ContentInfoImpl)info.target).getInputContentInfo();
         // A null extras becomes a new empty Bundle; otherwise a copy is made, so the caller's
         // Bundle is not modified by the put below.
         if (extras == null) {
            extras = new Bundle();
         } else {
            extras = new Bundle(extras);
         }

         extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
      }

      ContentInfoImpl content = (ContentInfoImpl)info.target;
      ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
      ContentBuilder builder;
      // API 31 and above builds through InstanceIdStore, older levels fill a LegacyContentBuilder
      // directly; both use source 2 and the same clip.
      if (sdkInt >= 31) {
         builder = new InstanceIdStore(clip, 2);
      } else {
         LegacyContentBuilder legacy = new LegacyContentBuilder();
         builder = legacy;
         legacy.clip = clip;
         legacy.source = 2;
      }

      builder.setLinkUri(content.getLinkUri());
      builder.setExtras(extras);
      // True only when performReceiveContent returns null.
      return ViewCompat.performReceiveContent(view, builder.build()) == null;
   }

   /**
    * Derives vsync timing from the display refresh rate: e.g. 60 Hz gives 1e9 / 60 = 16,666,666.67
    * ns, truncated to 16,666,666, and an offset of 16,666,666 * 80 / 100 = 13,333,332 ns.
    */
   public void updateRefreshRate(Display display) {
      FrameReleaseHelper helper = (FrameReleaseHelper)this.payload;
      helper.getClass();
      if (display != null) {
         double refreshIntervalNs = 1.0E9D / display.getRefreshRate();
         long durationNs = (long)refreshIntervalNs;
         helper.vsyncDurationNs = durationNs;
         helper.vsyncOffsetNs = durationNs * 80L / 100L;
      } else {
         MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
         // With no display, both values are set to Long.MIN_VALUE + 1.
         helper.vsyncDurationNs = -9223372036854775807L;
         helper.vsyncOffsetNs = -9223372036854775807L;
      }
   }

   /**
    * Kind 23 completes the intent, kind 24 sets a null result on the delivery's completion, and
    * every other kind cancels the payload future without interrupting it; the task's own result is
    * not read.
    */
   @Override
   public void onComplete(Task task) {
      switch(this.kind){
         default:
            ((ScheduledFuture) this.payload).cancel(false);
            break;
         case 23:
            IntentCompletion.complete((Intent) this.payload);
            break;
         case 24:
            PendingDelivery delivery = (PendingDelivery) this.payload;
            delivery.completion.setResult(null);
            break;
      }
   }

   @Override
   public long toClampedTime(long timeUs) {
      SampleFormat format = (SampleFormat)this.payload;
      return MediaUtil.clamp(timeUs * format.sampleRate / 1000000L, 0L, format.totalSamples - 1L);
   }

   @Override
   public void onCancel() {
      ((CancellableOperation)this.payload).cancel();
   }

   /**
    * A campaign matches when the event is ON_FOREGROUND and the campaign is a test campaign, or
    * when any trigger's type string or event name equals the event; e.g. triggers [type
    * ON_FOREGROUND, event "app_launch"] tested with "app_launch" fail on the first and match on
    * the second.
    */
   @Override
   public boolean test(Object obj) {
      String eventName = (String)this.payload;
      Campaign campaign = (Campaign)obj;
      if (eventName.equals("ON_FOREGROUND") && campaign.isTestCampaign()) {
         return true;
      } else {
         Iterator iterator = ((Iterable<Trigger>) campaign.getTriggers()).iterator();

         boolean matches;
         do {
            // Running out of triggers without a match returns false; a campaign with no triggers
            // returns false at once.
            if (!iterator.hasNext()) {
               return false;
            }

            Trigger trigger = (Trigger)iterator.next();
            // The type string is checked first, so the trigger's event name is read only when the
            // type does not match.
            if (trigger.getTriggerType().toString().equals(eventName)) {
               matches = true;
            } else {
               matches = trigger.getEvent().getName().equals(eventName);
            }
         } while(!matches);

         com.google.firebase.inappmessaging.internal.Logging.logd("The event " + eventName + " is contained in the list of triggers");
         return true;
      }
   }
}
