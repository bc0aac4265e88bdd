/*
 * Declares one fetch that takes two strings and returns a flow of data-source states holding block
 * lists.
 */
package app.data;

import alerts.model.DataSourceState;
import com.tv5.common.models.blocks.Block;
import java.util.List;
import flow.Flow;

public interface CategoryRepository {

    Flow<DataSourceState<List<Block>>> fetchCategory(String str, String str2);
}
