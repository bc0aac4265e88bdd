/*
 * Hosts the schedule screen, which has one recycler list of days and one of schedule items. Both
 * lists are driven by a ScheduleViewModel built from the channel type named in the navigation
 * arguments. The view model is created in onCreate, before onCreateView hands it to the binding as
 * the schedule state. onViewCreated then points the view model's navigation listener at an
 * AppNavigator tied to the view lifecycle. Item decorations are created once per fragment but
 * added and removed with each view, so they are reused across view recreations.
 */
package com.tv5.android.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.core.AppNavigator
import app.layout.Direction
import app.layout.LayoutConfiguration
import app.layout.OffsetItemDecoration
import app.layout.OffsetStrategy
import app.model.content.ChannelTypeParser
import app.player.CenterSnapHelper
import app.schedule.ScheduleDayAdapter
import app.schedule.ScheduleFragmentArgs
import app.schedule.ScheduleItemAdapter
import app.schedule.ScheduleViewModel
import app.schedule.ScheduleViewModelFactory
import app.ui.binding.BindingFragment
import app.ui.binding2.ScheduleFragmentBinding
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R

class ScheduleFragment : BindingFragment() {
    override val binding by lazy { ScheduleFragmentBinding.inflate(layoutInflater) }
    private lateinit var schedulePageViewModel: ScheduleViewModel
    private val channelViewModel by navArgs<ScheduleFragmentArgs>()
    private val daysRecycler: RecyclerView get() = binding.primaryList
    private val schedulesRecycler: RecyclerView get() = binding.secondaryList

    /**
     * Evaluated once. If the fragment has no context at first access, the null result is kept and
     * the days list never gets this spacing.
     */
    private val daysDecoration by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.default_padding)
            ?.let { size -> OffsetItemDecoration(size, LayoutConfiguration(Direction.ALL, OffsetStrategy.APPLY_ALL)) }
    }
    private val schedulesDecoration by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.item_schedules_offset)
            ?.let {
                OffsetItemDecoration(it, LayoutConfiguration(Direction.VERTICAL, OffsetStrategy.APPLY_ALL))
            }
    }
    /**
     * Needs an attached activity and parses the navigation argument EXTRACHANNELTYPE into a
     * channel type, so it must not be read before onCreate.
     */
    private val factory by lazy {
        ScheduleViewModelFactory(
            requireActivity().application,
            ChannelTypeParser.instance.channelTypeFromName(channelViewModel.EXTRACHANNELTYPE)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment keeps one view model across configuration changes; the factory
        // is used only when none exists yet.
        schedulePageViewModel = ViewModelProvider(this, factory)[ScheduleViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setHandler(LifecycleOwnerWrapper(viewLifecycleOwner))
            binding.setScheduleState(schedulePageViewModel)
            daysDecoration?.let(daysRecycler::addItemDecoration)
            // Skipped when the days list already has a fling listener, so a snap helper is
            // attached only to a list without one.
            if (daysRecycler.onFlingListener == null) {
                CenterSnapHelper().attachToRecyclerView(daysRecycler)
            }
            daysRecycler.adapter = ScheduleDayAdapter(viewLifecycleOwner)
            schedulesDecoration?.let(schedulesRecycler::addItemDecoration)
            schedulesRecycler.adapter = ScheduleItemAdapter(viewLifecycleOwner)
            // Keeps up to 30 off-screen schedule item views ready for reuse without rebinding.
            schedulesRecycler.setItemViewCacheSize(30)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the adapter and both decorations here lets the next onCreateView add the same
        // cached decorations again without stacking duplicates.
        schedulesRecycler.adapter = null
        daysDecoration?.let(daysRecycler::removeItemDecoration)
        schedulesDecoration?.let(schedulesRecycler::removeItemDecoration)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        schedulePageViewModel.source.navigationListener.setDelegate(AppNavigator(requireActivity(), viewLifecycleOwner))
    }
}
