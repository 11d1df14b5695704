/*
 * One class fills four roles, chosen by the constructor and recorded in kind, and the shared
 * fields mean different things in each. As a decoder it owns one input buffer and a pool of two
 * output buffers. It steps position from 0 (input free) to 1 (input handed out) to 2 (input
 * queued), and dequeueOutput turns a queued parcel into timed content. As a splitter it collects a
 * TaggedWrapper's iterator into a list. As a side or bottom sheet helper it records a target state
 * and posts its settle task once.
 */
package ui.behavior;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import tasks.PostedTask;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import content.TimedContent;

import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.CharMatcher;
import text.SplitIterator;

import com.google.common.collect.ImmutableList;

import decoder.Decoder;
import decoder.InputBuffer;
import decoder.OutputBuffer;

import app.media.TaggedWrapper;

public final class ParcelDecoder implements Decoder
{
    // Role of this instance: 0 side sheet settling, 1 splitter, 2 decoder, 3 bottom sheet settling.
    public final int kind;
    /**
     * Holds the InputBuffer for the decoder, the CharMatcher for the splitter, or the task to post
     * for a sheet.
     */
    public final Object state;
    /**
     * Holds the output-buffer deque for the decoder, the TaggedWrapper for the splitter, or the
     * sheet behavior.
     */
    public final Object target;
    /**
     * Holds the decoder's handoff step, the splitter's limit, or the last state passed to
     * schedule.
     */
    public int position;
    /**
     * Set by release for the decoder, and after a post for the sheet roles.
     */
    public boolean finished;

    public ParcelDecoder()
    {
        this.kind = 2;
        this.state = new InputBuffer();
        this.target = new ArrayDeque<>();
        // Two buffers go in the pool; once both are taken, dequeueOutput returns null.
        for ( int i = 0; i < 2; ++i )
        { ( (ArrayDeque) this.target ).addFirst( new decoder.OwnedOutputBuffer( this,
                                                                               0 ) ); }
        this.position = 0;
    }

    /**
     * Splitter role for one character, passing false, CharMatcher.none() and
     * Integer.MAX_VALUE as the finished, filter and position arguments.
     */
    public static ParcelDecoder ofChar( char c )
    {
        CharMatcher matcher = CharMatcher.is( c );
        return new ParcelDecoder( new TaggedWrapper( 19,
                                                    matcher ),
                                  false,
                                  CharMatcher.none(),
                                  Integer.MAX_VALUE );
    }

    @Override
    public void release()
    {
        this.finished = true;
    }

    @Override
    public void setStartTime( long timeUs )
    {
    }

    @Override
    public void queueInput( Object input )
    {
        InputBuffer buffer = (InputBuffer) input;
        // Only the buffer handed out by dequeueInput may be queued, and only while position is 1.
        util.Utils.checkState( !this.finished );
        util.Utils.checkState( this.position == 1 );
        util.Utils.checkArgument( (InputBuffer) this.state == buffer );
        this.position = 2;
    }

    @Override
    public Object dequeueOutput()
    {

        final ArrayDeque pool = ( (ArrayDeque) this.target );
        final InputBuffer input = (InputBuffer) this.state;

        util.Utils.checkState( !this.finished );
        // Returns null, changing nothing, when no input is queued or the pool is empty.
        if ( this.position != 2 || pool.isEmpty() ) { return null; }

        OutputBuffer output = (OutputBuffer) pool.removeFirst();

        // An input with flag 4 passes that flag to the output and skips parsing.
        if ( input.hasFlag( 4 ) ) { output.addFlag( 4 ); }
        else
        {
            long timeUs = input.timeUs;

            ByteBuffer data = input.data;
            data.getClass();
            // array() needs a heap-backed buffer, and the whole array is unmarshalled, not just
            // its remaining bytes.
            byte[] bytes = data.array();

            Parcel parcel;
            Bundle  bundle;

            parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // The parcel must be rewound to 0 after unmarshall or readBundle would start at the
            // end.
            parcel.setDataPosition(0);
            bundle = parcel.readBundle(Bundle.class.getClassLoader());
            parcel.recycle();

            // A missing "c" list makes the getClass() call below throw NullPointerException.
            ArrayList parcelableArrayList = bundle.getParcelableArrayList("c");
            parcelableArrayList.getClass();

            ImmutableList items    = util.Utils.convertAll( decoder.Converters.FROM_BUNDLE,
                                                            parcelableArrayList );
            TimedContent    entry = new TimedContent( timeUs,
                                                      items,
                                                      9 );

            output.setContent( input.timeUs,
                               entry,
                               0L );
        }
        // Clearing the input and resetting position lets dequeueInput hand the buffer out again;
        // the output is not put back in the pool here.
        input.clear();
        this.position = 0;

        return output;
    }

    @Override
    public Object dequeueInput()
    {
        util.Utils.checkState( !this.finished );
        // Only one input can be out at a time; a second request returns null.
        if ( this.position != 0 ) { return null; }
        this.position = 1;
        return (InputBuffer) this.state;
    }

    @Override
    public void flush()
    {
        // Outputs already taken stay out of the pool after a flush.
        util.Utils.checkState( !this.finished );
        ( (InputBuffer) this.state ).clear();
        this.position = 0;
    }

    public List split( CharSequence sequence )
    {

        // A null sequence throws NullPointerException here.
        sequence.getClass();

        // Only the splitter role has a TaggedWrapper target; any other role fails this cast.
        final Iterator iterator = ( (TaggedWrapper) this.target
                                       ).iterator( this,
                                                        sequence );

        ArrayList list = new ArrayList();
        while ( true )
        {

            SplitIterator parts = (SplitIterator) iterator;

            if ( !parts.hasNext() ) { break; }
            list.add( (String) parts.next() );

        }
        // The list cannot be modified and is empty when the iterator yields nothing.
        return Collections.unmodifiableList( list );

    }

    public void schedule( int schedule )
    {

        switch ( this.kind )
        {

            case 0:
                SideSheetBehavior sideSheet = (SideSheetBehavior) this.target;

                Reference p = sideSheet.viewRef;

                // With no view, or a cleared reference, nothing is stored or posted.
                if ( p == null || p.get() == null ) { return; }
                this.position = schedule;

                // While finished is true, further calls only overwrite position, so the task is
                // posted at most once.
                if ( !this.finished )
                {
                    ( (View) sideSheet.viewRef.get() ).postOnAnimation( (PostedTask) this.state );
                    this.finished = true;
                }
                break;

            // Covers kind 3, and also kinds 1 and 2, which fail the cast.
            default:
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) this.target;

                Reference reference;
                reference = bottomSheet.viewRef;

                if ( reference == null || reference.get() == null ) { return; }
                this.position = schedule;

                if ( !this.finished )
                {
                    ( (View) bottomSheet.viewRef.get() ).postOnAnimation( (sheet.SettleRunnable) this.state );
                    this.finished = true;
                }

        }

    }

    /**
     * Splitter role; position carries the limit and finished carries the given flag.
     */
    public ParcelDecoder( TaggedWrapper state, boolean finished, CharMatcher filter, int arrayPosition )
    {
        this.kind = 1;
        this.target = state;
        this.finished = finished;
        this.state = filter;
        this.position = arrayPosition;
    }

    /**
     * Side sheet role; its posted task refers back to this instance.
     */
    public ParcelDecoder( SideSheetBehavior sideSheetBehaviorUnsafe )
    {
        this.kind = 0;
        this.target = sideSheetBehaviorUnsafe;
        this.state  = new PostedTask( 16,
                                this );
    }

    /**
     * Bottom sheet role; its settle task refers back to this instance.
     */
    public ParcelDecoder( BottomSheetBehavior bottomSheetBehaviorUnsafe )
    {
        this.kind = 3;
        this.target = bottomSheetBehaviorUnsafe;
        this.state  = new sheet.SettleRunnable( 18,
                                                this );
    }
}
