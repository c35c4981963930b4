/*
 * Lets a host react whenever the user presses on or lifts off a map fragment. onCreateView lays a
 * transparent, full-size TouchableWrapper over the map's own view. That wrapper sees every touch
 * first and calls the listener stored by setListener on press and release, then passes the event
 * on so map gestures still work.
 */
package app.beltetec.hras.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {
    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        // Adding the overlay assumes the view returned by super is a ViewGroup, or the cast
        // throws. It is added last, so it is offered touches before the map content beneath it.
        frameLayout.setBackgroundColor(
                getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * The listener is called without a null check, so it must be set before the first touch
     * reaches the map.
     */
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        public abstract void onTouch();
    }

    /**
     * An inner, non-static class so it can reach the enclosing fragment's mListener.
     */
    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN and ACTION_UP notify the listener; moves, cancels and pointer
            // events pass through silently.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onTouch();
                    break;
                case MotionEvent.ACTION_UP:
                    mListener.onTouch();
                    break;
            }
            // Returning the normal dispatch result, rather than consuming the event, leaves the
            // map free to pan and zoom.
            return super.dispatchTouchEvent(event);
        }
    }
}
