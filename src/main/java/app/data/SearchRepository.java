/*
 * Declares a search that maps a query string to a flow of DataState block lists.
 */
package app.data;

import alerts.model.DataState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;

public interface SearchRepository {
    Flow<DataState<List<Block>>> search(String query);
}
