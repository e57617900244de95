package tops

import app.tops.ui.ToSearchFragAction
import com.evritro.app.feature_search.domain.model.SearchType

/** Opens the search screen on its user search, whose pick comes back as "USER_SEARCH_RESULT". */
fun ToUserSearchAction(): ToSearchFragAction = ToSearchFragAction(SearchType.UserSearch)
