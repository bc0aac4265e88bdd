/*
 * Binds the learning-activities block through the block binding base. The title and subtitle
 * observe their texts, LearningActivityBindings fills the LinearLayout from the whole model, and
 * the toggle gets its button action; all of them follow the owner's lifetime.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.learning.LearningActivitiesViewModel;
import app.learning.LearningActivityBindings;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;

/**
 * Binds item_learning_activities_content: the title, the subtitle, the list of activities and
 * the more/less toggle.
 */
public class LearningActivitiesBinding extends BlockModelBinding<LearningActivitiesViewModel> {
    private final TextView titleView;
    private final TextView subtitleView;
    private final LinearLayout activitiesView;
    private final TextView toggleView;

    public LearningActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the root at 0, then the title, subtitle, activities and toggle,
        // in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LearningActivitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LearningActivitiesViewModel.class);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.activitiesView = (LinearLayout) bindings[3];
        this.activitiesView.setTag(null);
        this.toggleView = (TextView) bindings[4];
        this.toggleView.setTag(null);
        setRootTag(root);
        // As in the other block bindings, this marks a full invalidation. Nothing is bound until
        // setModel and setOwner have both been called.
        invalidateAll();
    }

    @Override
    protected void bind(LearningActivitiesViewModel model, LifecycleOwnerWrapper owner) {
        BindingAdapters.bindText(titleView, model.getTitle(), owner);
        BindingAdapters.bindText(subtitleView, model.getSubtitle(), owner);
        // This call gets the whole model rather than one of its parts, together with the owner.
        LearningActivityBindings.bindActivities(activitiesView, model, owner);
        ActionBindingAdapters.bindButtonAction(toggleView, model.getToggle(), owner);
    }
}
