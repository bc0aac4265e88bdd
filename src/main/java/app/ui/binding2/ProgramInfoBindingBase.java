/*
 * Abstract base holding seven views of a program info layout and two protected variables, program
 * data and a presenter, for a subclass to bind. The views are a title, a subtitle, an info row, an
 * icon, start and end times, and a barrier. Its constructor only hands the root and observable
 * slot count to ViewDataBinding and stores the views. It declares no setters or binding logic.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.content.model.ProgramData;
import binding.LifecycleOwnerWrapper;

public abstract class ProgramInfoBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final LinearLayout infoLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView startTimeView;
    public final Barrier infoBarrier;
    public final AppCompatTextView endTimeView;
    // variables
    protected ProgramData programData;
    protected LifecycleOwnerWrapper presenter;

    protected ProgramInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
        , LinearLayout infoLayout
        , AppCompatImageView iconView
        , AppCompatTextView startTimeView
        , Barrier infoBarrier
        , AppCompatTextView endTimeView
    ) {
        // The views arrive already located, so this class only keeps references to them.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.startTimeView = startTimeView;
        this.infoBarrier = infoBarrier;
        this.endTimeView = endTimeView;
    }
}
