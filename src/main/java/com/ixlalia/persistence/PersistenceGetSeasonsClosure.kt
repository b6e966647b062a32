/*
 * Subclassing TypeToken keeps the HashMap<String, Season?> generic type available to Gson at
 * runtime.
 */
package com.ixlalia.persistence

import com.ixlalia.model.Season
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class PersistenceGetSeasonsClosure internal constructor() : TypeToken<HashMap<String, Season?>>()
