/*
 * Declares a paged fetch in which a string plus boxed, possibly null page and size values yield
 * block-list states.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;

public interface ProgramRepository {
    Flow<DataSourceState<List<Block>>> fetchPrograms(String param, Integer page, Integer size);
}
