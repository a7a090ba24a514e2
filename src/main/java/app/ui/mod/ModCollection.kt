package app.ui.mod

import com.google.gson.reflect.TypeToken
import org.dortetec.audaters.network.models.ModModel

/**
 * Fixes TypeToken's type argument to a collection of ModModel.
 */
class ModCollection :
    TypeToken<Collection<ModModel>>()
