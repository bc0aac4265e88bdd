/*
 * Declares channel lookups: one string yields a flow with a single program's state, and a string
 * plus a Moment yields a flow of program lists.
 */
package app.data;

import alerts.model.DataSourceState;
import app.time.Moment;
import com.tv5.common.models.Program;
import java.util.List;
import flow.Flow;

public interface ChannelRepository {
    Flow<DataSourceState<Program>> fetchChannel(String param);

    Flow<DataSourceState<List<Program>>> fetchChannelWith(String query, Moment data);
}
