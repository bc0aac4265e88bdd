/*
 * View binding for a layout whose root is a single AppCompatImageView. inflate creates the view
 * and passes it to bind, which casts and wraps it, so getRoot and watermarkView return the same
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ca.tv5.video.R;

/**
 * A class that will carry the watermark
 */
public final class WatermarkBinding {
    @NonNull
    private final AppCompatImageView rootView;
    @NonNull
    public final AppCompatImageView watermarkView;

    private WatermarkBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView watermarkView) {
        this.rootView = rootView;
        this.watermarkView = watermarkView;
    }

    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the view the parent's layout params
        // without adding it; it is added below only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatermarkBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with a ClassCastException.
        AppCompatImageView watermarkView = (AppCompatImageView) rootView;

        return new WatermarkBinding(watermarkView, watermarkView);
    }
}
