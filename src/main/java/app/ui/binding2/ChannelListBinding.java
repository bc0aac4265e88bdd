/*
 * Binds a header-and-list screen made of a meta-info banner, a back button, title, subtitle and
 * footer text, a right icon and a RecyclerView of blocks, from a page model, a user model and a
 * listing model. Setters and LiveData callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and reads only the listing LiveData whose
 * bits show a possible change. It then calls each view adapter behind the same mask. Five listing
 * LiveData values are observed in local slots 0 to 4, and onFieldChange maps each slot back to its
 * own dirty bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ca.tv5.video.R;

import com.tv5.android.ui.MetaInfoBannerView;

import java.util.List;

import app.account.ui.TermsRefusalConfirmationViewModel;
import app.alerts.Notice;
import app.blocks2.BlockBindings;
import app.core.AppViewModel;
import app.icons.ImageBindings;
import app.caldenia.MetaInfoBannerBindingKt;
import app.progress.ProgressStyles;
import app.account2.ProfileView;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import session.SessionComponent;

public class ChannelListBinding extends DetailHeaderBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indexes in the array that mapBindings fills, for views found by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    /**
     * Bit layout: 0x1 image, 0x2 title, 0x4 footer, 0x8 subtitle, 0x10 content (the five observed
     * LiveData), 0x20 page model, 0x40 user model, 0x80 listing model, 0x100 full invalidation.
     * Every mask tested in executeBindings includes 0x100, so invalidateAll forces a full pass.
     * After construction all reads and writes synchronize on this.
     */
    private long dirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.settings, 8);
        ChannelListBinding.sViewsWithIds.put(R.id.letter_background, 9);
    }
    
    public ChannelListBinding(DataBindingComponent component, View view) {
        // Requests a 10-slot array; index 0 is the root CoordinatorLayout and indexes 1 to 9 are
        // the child views cast below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, ChannelListBinding.sIncludes, ChannelListBinding.sViewsWithIds));
    }
    
    private ChannelListBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // The 5 is the local field count, which matches observer slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(component, view, 5, (MetaInfoBannerView)array[7], (RecyclerView)array[6], (ImageButton)array[1], (TextView)array[3], (ImageView)array[9], (ImageView)array[4], (ImageButton)array[8], (TextView)array[5], (TextView)array[2]);
        this.dirtyFlags = -1L;
        this.bannerView.setTag((Object)null);
        this.itemList.setTag((Object)null);
        this.backButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.rightIcon.setTag((Object)null);
        this.rootLayout = (CoordinatorLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 set above with 0x100 alone and schedules the first bind, so the first
        // pass runs every adapter.
        this.invalidateAll();
    }
    
    /**
     * Called for slot 4, the listing content LiveData. Field id 0 means the whole value changed,
     * so bit 0x10 is set and true is returned, which makes the library request a rebind. Any other
     * field id is ignored.
     */
    private boolean onChangeContentLiveData(LiveData liveData, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return b;
            }
        }
        else {
            return false;
        }
    }
    
    /**
     * Slot 0, the icon image LiveData; sets bit 0x1.
     */
    private boolean onChangeImageLiveData(LiveData liveData, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return b;
            }
        }
        else {
            return false;
        }
    }
    
    /**
     * Slot 1, the title LiveData; sets bit 0x2.
     */
    private boolean onChangeTitleLiveData(LiveData liveData, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return b;
            }
        }
        else {
            return false;
        }
    }
    
    /**
     * Slot 3, the subtitle LiveData; sets bit 0x8.
     */
    private boolean onChangeSubtitleLiveData(LiveData liveData, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return b;
            }
        }
        else {
            return false;
        }
    }
    
    /**
     * Slot 2, the footer LiveData; sets bit 0x4.
     */
    private boolean onChangeFooterLiveData(LiveData liveData, final int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return b;
            }
        }
        return false;
    }
    
    @Override
    public void setPageModel(final AppViewModel pageModel) {
        // Only the banner reads the page model, so bit 0x20 appears in pageFlags and in no listing
        // mask.
        this.pageModel = pageModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public void setUserModel(final LifecycleOwnerWrapper userModel) {
        // Bit 0x40 is in every mask except the content mask 0x190, because bindBlocks is the only
        // adapter that does not receive userModel.
        this.userModel = userModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setListingModel(final TermsRefusalConfirmationViewModel listingModel) {
        // Bit 0x80 re-reads every listing value. This re-registers all five LiveData slots, so the
        // observers move from the old model's LiveData to the new one.
        this.listingModel = listingModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so that a change arriving while the views are bound sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AppViewModel pageModel = this.pageModel;
        final LifecycleOwnerWrapper userModel = this.userModel;
        final TermsRefusalConfirmationViewModel listingModel = this.listingModel;
        // 0x160 is invalidation, user model or page model, the three inputs of the banner adapter.
        final long pageFlags = dirtyFlags & 0x160L;
        Notice notice;
        if (pageFlags != 0L) {
            SessionComponent session;
            // A null page model or session gives a null notice, which is still passed to the
            // banner adapter.
            if (pageModel != null) {
                session = pageModel.getSession();
            }
            else {
                session = null;
            }
            if (session != null) {
                notice = session.getNotice();
            }
            else {
                notice = null;
            }
        }
        else {
            notice = null;
        }
        ImageViewModel image;
        BindingText title;
        BindingText footer;
        BindingText subtitle;
        List list;
        ActionModel backAction;
        // 0x1DF is every bit except the page-model bit; when only the page model changed, no
        // listing value is read.
        if ((dirtyFlags & 0x1DFL) != 0x0L) {
            // Example: the title LiveData emits, so dirtyFlags is 0x2. This mask (0x1C1) fails and
            // image stays null, but the image adapter below is gated by the same mask, so the icon
            // keeps its old image.
            if ((dirtyFlags & 0x1C1L) != 0x0L) {
                LiveData imageData;
                if (listingModel != null) {
                    imageData = listingModel.getPrimaryAction();
                }
                else {
                    imageData = null;
                }
                // Registers even when imageData is null, so a listing model change or null listing
                // drops the observer left on the previous LiveData.
                this.updateLiveDataRegistration(0, imageData);
                if (imageData != null) {
                    image = (ImageViewModel)imageData.getValue();
                }
                else {
                    image = null;
                }
            }
            else {
                image = null;
            }
            if ((dirtyFlags & 0x1C2L) != 0x0L) {
                LiveData titleData;
                if (listingModel != null) {
                    titleData = listingModel.getTitle();
                }
                else {
                    titleData = null;
                }
                this.updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (BindingText)titleData.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            // Reads from getTertiaryAction and feeds footerText; slot 2 pairs with
            // onChangeFooterLiveData.
            if ((dirtyFlags & 0x1C4L) != 0x0L) {
                LiveData footerData;
                if (listingModel != null) {
                    footerData = listingModel.getTertiaryAction();
                }
                else {
                    footerData = null;
                }
                this.updateLiveDataRegistration(2, footerData);
                if (footerData != null) {
                    footer = (BindingText)footerData.getValue();
                }
                else {
                    footer = null;
                }
            }
            else {
                footer = null;
            }
            // Reads from getSecondaryAction and feeds subtitleText; slot 3 pairs with
            // onChangeSubtitleLiveData.
            if ((dirtyFlags & 0x1C8L) != 0x0L) {
                LiveData subtitleData;
                if (listingModel != null) {
                    subtitleData = listingModel.getSecondaryAction();
                }
                else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(3, subtitleData);
                if (subtitleData != null) {
                    subtitle = (BindingText)subtitleData.getValue();
                }
                else {
                    subtitle = null;
                }
            }
            else {
                subtitle = null;
            }
            // 0x190 lacks the user-model bit, so a new user model does not rebind the block list.
            if ((dirtyFlags & 0x190L) != 0x0L) {
                LiveData content;
                if (listingModel != null) {
                    content = listingModel.getContent();
                }
                else {
                    content = null;
                }
                this.updateLiveDataRegistration(4, content);
                if (content != null) {
                    list = (List)content.getValue();
                }
                else {
                    list = null;
                }
            }
            else {
                list = null;
            }
            // The back action comes through termsModel() and is not LiveData, so no slot is
            // registered. It is re-read only on invalidation, listing or user change.
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                ProfileView termsModel;
                if (listingModel != null) {
                    termsModel = listingModel.termsModel();
                }
                else {
                    termsModel = null;
                }
                if (termsModel != null) {
                    backAction = termsModel.getBackAction();
                }
                else {
                    backAction = null;
                }
            }
            else {
                backAction = null;
            }
        }
        else {
            // These nulls are never passed to an adapter, because every adapter mask below also
            // fails when no bit of 0x1DF is set.
            backAction = null;
            image = null;
            title = null;
            footer = null;
            subtitle = null;
            list = null;
        }
        if (pageFlags != 0L) {
            MetaInfoBannerBindingKt.bindMetaInfoBanner(bannerView, notice, userModel);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            // Example: the content LiveData emits, so dirtyFlags is 0x10. Only 0x1DF and 0x190
            // match, so only the list is read and only bindBlocks runs.
            BlockBindings.bindBlocks(itemList, list);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            ActionBindingAdapters.bindAction(backButton, backAction, userModel);
        }
        if ((dirtyFlags & 0x1C2L) != 0x0L) {
            BindingAdapters.bindText(titleText, title, userModel);
        }
        if ((dirtyFlags & 0x1C1L) != 0x0L) {
            // The icon gets the small progress style, unlike the item icon binding that passes
            // null.
            ImageBindings.bindImageView(rightIcon, image, userModel, ProgressStyles.INSTANCE.getSmallStyle(), null);
        }
        if ((dirtyFlags & 0x1C8L) != 0x0L) {
            BindingAdapters.bindText(subtitleText, subtitle, userModel);
        }
        if ((dirtyFlags & 0x1C4L) != 0x0L) {
            BindingAdapters.bindText(footerText, footer, userModel);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including a pending invalidation, waits for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Case numbers are the slots given to updateLiveDataRegistration: 0 image, 1 title, 2
        // footer, 3 subtitle, 4 content.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeContentLiveData((LiveData)object, fieldId);
            }
            case 3: {
                return this.onChangeSubtitleLiveData((LiveData)object, fieldId);
            }
            case 2: {
                return this.onChangeFooterLiveData((LiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeTitleLiveData((LiveData)object, fieldId);
            }
            case 0: {
                return this.onChangeImageLiveData((LiveData)object, fieldId);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable ids 2, 11 and 17 are the same ids each setter passes to notifyPropertyChanged.
        // An unknown id returns false and leaves every variable unchanged.
        if (2 == variableId) {
            this.setPageModel((AppViewModel)variable);
        }
        else if (11 == variableId) {
            this.setUserModel((LifecycleOwnerWrapper)variable);
        }
        else {
            if (17 != variableId) {
                return false;
            }
            this.setListingModel((TermsRefusalConfirmationViewModel)variable);
        }
        return true;
    }
}
