/*
 * Stands in for a Google map under Robolectric by putting dynamic proxies behind the Play services
 * interfaces that GoogleMap, CameraUpdateFactory and BitmapDescriptorFactory call into. The static
 * block hooks both factories once per class load and routes them through the static current field,
 * so they act on the most recently built instance. Each constructor call builds a map proxy that
 * stores the camera, records added markers and keeps the marker-click and camera-idle listeners,
 * which tests later fire through tap and zoomTo. Calls no handler answers go through proxy, which
 * returns null or a typed zero.
 */
package com.synovia.crmmobile;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A GoogleMap for tests, where Play services can't draw one: it keeps the camera and the markers
 * the code adds, and passes a marker tap or the end of a camera move to the listeners the code
 * set. Marker icons made from bitmaps are kept in order.
 */
class FakeMap {

    /** A marker the code added: its options, and its position and state since. */
    static class Marker {
        /**
         * The options passed to addMarker; title() reads from them, so a marker's title never
         * changes after it is added.
         */
        final MarkerOptions options;
        /**
         * Starts at the options' position and then follows setPosition calls on the delegate, so
         * it can differ from options.getPosition().
         */
        LatLng position;
        /**
         * Set by the delegate's remove case; the marker stays in markers and only shown() leaves
         * it out.
         */
        boolean removed;
        /**
         * The proxy that addMarker hands back; tap passes this same object to the click listener,
         * and the equality case compares against it.
         */
        zzt delegate;

        Marker(MarkerOptions options) {
            this.options = options;
            this.position = options.getPosition();
        }

        String title() {
            return options.getTitle();
        }
    }

    /**
     * Every marker ever added, removed ones included, in the order added; marker ids are positions
     * in this list.
     */
    final List<Marker> markers = new ArrayList<>();
    final List<Bitmap> icons = new ArrayList<>();
    /**
     * The GoogleMap given to the code under test, wrapping the delegate proxy built in the
     * constructor.
     */
    final GoogleMap map;
    /**
     * Starts at latitude 0, longitude 0, zoom 2, with no tilt or bearing; each camera update
     * replaces the whole object.
     */
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    /**
     * Null until the app calls setOnMarkerClickListener on the map; tap needs it set.
     */
    private zzar markerClick;
    /**
     * Null until the app sets a camera-idle listener; zoomTo needs it set.
     */
    private zzn cameraIdle;

    /** The map the factories below serve; they can be set once only, so they answer for the newest map. */
    private static FakeMap current;

    static {
        // Each factory call returns a wrapped CameraPosition that the map proxy's camera cases
        // unwrap; newLatLngZoom with a point and 15 becomes a position at that point with zoom 15.
        // newLatLng keeps the newest map's zoom, and any other factory method yields that map's
        // current camera, so applying it leaves the view where it is.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (name, args) -> {
            switch (name) {
                case "newCameraPosition":
                    return ObjectWrapper.wrap(args[0]);
                case "newLatLngZoom":
                    return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0));
                case "newLatLng":
                    return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], current.camera.zoom, 0, 0));
                default:
                    return ObjectWrapper.wrap(current.camera);
            }
        }));
        // Records each single-argument bitmap icon in the newest map's icons, in call order; the
        // wrapped result is the argument itself, or the string default for a method with no
        // arguments, so descriptors are never null.
        BitmapDescriptorFactory.zza(proxy(zze.class, (name, args) -> {
            if (args != null && args.length == 1 && args[0] instanceof Bitmap) {
                current.icons.add((Bitmap) args[0]);
            }
            return ObjectWrapper.wrap(args == null ? "default" : args[0]);
        }));
    }

    FakeMap() {
        // Points the static factories at this map, so building a second FakeMap redirects them and
        // only the newest instance sees icons and relative camera updates.
        current = this;
        // The projection reads the camera field at each call, so it follows every later move.
        IProjectionDelegate projection = proxy(IProjectionDelegate.class, (name, args) -> {
            switch (name) {
                case "getVisibleRegion":
                    LatLng target = camera.target;
                    // The visible region is a square one degree each way around the target
                    // whatever the zoom; a target at 10, 20 gives bounds from 9, 19 to 11, 21.
                    LatLngBounds view = new LatLngBounds(new LatLng(target.latitude - 1, target.longitude - 1),
                            new LatLng(target.latitude + 1, target.longitude + 1));
                    // Corners go in VisibleRegion's order of near left, near right, far left, far
                    // right, taken from the bounds' southwest and northeast corners.
                    return new VisibleRegion(view.southwest, new LatLng(view.southwest.latitude, view.northeast.longitude),
                            new LatLng(view.northeast.latitude, view.southwest.longitude), view.northeast, view);
                case "toScreenLocation":
                    // Every point maps to the screen origin.
                    return ObjectWrapper.wrap(new Point(0, 0));
                default:
                    // Any other projection call answers the camera target.
                    return camera.target;
            }
        });
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (name, args) -> {
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // All four camera calls unwrap the position from the first argument and apply
                    // it at once, so animations finish instantly and a callback in later arguments
                    // is never run.
                    camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "addMarker":
                    return addMarker((MarkerOptions) args[0]);
                case "getProjection":
                    return projection;
                case "getUiSettings":
                    // A fresh settings proxy per call that ignores every setting; its getters
                    // answer null or a typed zero through proxy.
                    return proxy(IUiSettingsDelegate.class, (setting, values) -> null);
                case "setOnMarkerClickListener":
                    // Storing the listener is all that happens here; tap calls it later.
                    markerClick = (zzar) args[0];
                    return null;
                case "setOnCameraIdleListener":
                    cameraIdle = (zzn) args[0];
                    return null;
                default:
                    return null;
            }
        }));
    }

    /** The markers still on the map. */
    List<Marker> shown() {
        // Filters in list order, so markers come back in the order added, minus removed ones.
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.removed) {
                shown.add(marker);
            }
        }
        return shown;
    }

    /**
     * Returns the first shown marker whose title equals the argument, or null when none does; a
     * null argument throws.
     */
    Marker shown(String title) {
        for (Marker marker : shown()) {
            if (title.equals(marker.title())) {
                return marker;
            }
        }
        return null;
    }

    /** The user taps a marker. */
    void tap(Marker marker) throws Exception {
        // Throws NullPointerException if no click listener is set; the listener gets the proxy
        // addMarker returned, so the app's own Marker equals the one it receives.
        markerClick.zza(marker.delegate);
    }

    /** The user pans the map to the point. */
    void panTo(LatLng target) {
        // Only moves the camera and fires no idle callback, unlike zoomTo, so the app notices the
        // new position only at the next idle event.
        camera = new CameraPosition(target, camera.zoom, 0, 0);
    }

    /** The user zooms the map to the level and lets it settle. */
    void zoomTo(float zoom) throws Exception {
        // The camera is replaced before the idle listener runs, so the listener reads the new
        // zoom; with no idle listener set the next line throws NullPointerException.
        camera = new CameraPosition(camera.target, zoom, 0, 0);
        cameraIdle.onCameraIdle();
    }

    private zzt addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        // Each marker gets its own proxy closing over its record, so remove and setPosition change
        // that record only.
        marker.delegate = proxy(zzt.class, (name, args) -> {
            switch (name) {
                case "remove":
                    marker.removed = true;
                    return null;
                case "getPosition":
                    return marker.position;
                case "setPosition":
                    marker.position = (LatLng) args[0];
                    return null;
                case "getTitle":
                    return marker.title();
                case "getId":
                    // The id is the marker's index in markers, m0 for the first; removed markers
                    // keep their place, so ids never shift.
                    return "m" + markers.indexOf(marker);
                case "isVisible":
                    return !marker.removed;
                // With no arguments this answers an identity hash of the record; with one it is
                // true only when that argument is this marker's own proxy.
                case "zzj":
                    // Marker.equals and hashCode.
                    return args == null ? System.identityHashCode(marker) : (Object) (args[0] == marker.delegate);
                default:
                    return null;
            }
        });
        // Added after the delegate is set, so shown markers always have one for tap.
        markers.add(marker);
        return marker.delegate;
    }

    /**
     * Receives the method name and the raw arguments; Proxy passes null args for a method without
     * parameters.
     */
    private interface Handler {
        Object handle(String name, Object[] args) throws Exception;
    }

    /** An implementation of a Play services interface; calls the handler leaves unanswered return their type's zero. */
    private static <T> T proxy(Class<T> type, Handler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            // Object methods are answered here without the handler: equals by identity, hashCode
            // by identity hash, and toString with the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName();
                }
            }
            Object answer = handler.handle(method.getName(), args);
            Class<?> returns = method.getReturnType();
            // A null returned for a primitive return type would make the proxy call throw, so a
            // typed zero is put in its place, for example false for boolean and 0f for float.
            if (answer == null && returns.isPrimitive() && returns != void.class) {
                return returns == boolean.class ? (Object) false : returns == float.class ? (Object) 0f
                        : returns == double.class ? (Object) 0d : returns == long.class ? (Object) 0L : (Object) 0;
            }
            return answer;
        }));
    }
}
