/*
 * Declares schedule queries by slug, by id, and by channel with boxed page and size, each emitting
 * block-list states.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;

public interface ScheduleRepository {
    Flow<DataSourceState<List<Block>>> fetchSchedule(String slug);
    Flow<DataSourceState<List<Block>>> fetchScheduleDetails(String id);
    Flow<DataSourceState<List<Block>>> fetchSchedulePage(String channelId, Integer page, Integer size);
}
