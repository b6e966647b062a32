/*
 * Stores translation bundles in a local SQLite database and serves them back as model objects. The
 * helper creates three tables: a global config row keyed by the user UUID, locales with a default
 * flag, and translations linked to a locale by foreign key. Reads run query helpers on the
 * readable database and pass the cursor to a Mapper inside use, so each cursor is closed once it
 * is parsed. Writes depend on the config row: saveUserUUID creates it, and saveNewBundle and
 * saveAppVersion read it back to get the UUID.
 */
package com.lokalise.sdk.storage.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.storage.sqlite.model.SdkGlobalConfig
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation
import com.lokalise.sdk.storage.sqlite.query.getAvailableLocales
import com.lokalise.sdk.storage.sqlite.query.getDefaultTranslation
import com.lokalise.sdk.storage.sqlite.query.getGlobalConfig
import com.lokalise.sdk.storage.sqlite.query.getTranslations
import com.lokalise.sdk.storage.sqlite.query.insertNewData
import com.lokalise.sdk.storage.sqlite.query.insertUserUUID
import com.lokalise.sdk.storage.sqlite.query.updateGlobalConfig
import com.lokalise.sdk.utils.LogType
import com.lokalise.sdk.utils.Logger
import com.lokalise.sdk.utils.Mapper

/**
 * Schema version 1. Raising this number makes onUpgrade drop every table and rebuild it, which
 * discards all stored data.
 */
internal class SdkDbDaoImpl(context: Context) :
    SQLiteOpenHelper(
        context, "lokalise.db", null,
        1
    ), SdkDbDao {

    private val mapper = Mapper()

    override fun onCreate(db: SQLiteDatabase?) {
        db?.apply {
            execSQL("CREATE TABLE global_config (user_uuid TEXT PRIMARY KEY,bundle_id INTEGER,last_known_app_version TEXT)")
            execSQL("CREATE TABLE locale_config (lang_id TEXT PRIMARY KEY,is_default INTEGER)")
            execSQL("CREATE TABLE translation (_id INTEGER PRIMARY KEY AUTOINCREMENT,key TEXT,value TEXT,type INTEGER,lang_id_fk TEXT,FOREIGN KEY(lang_id_fk) REFERENCES locale_config(lang_id))")
            // The index covers the same key, type and language values that the translation lookups
            // take as arguments.
            execSQL("CREATE INDEX IF NOT EXISTS index_translation ON translation (key, type, lang_id_fk)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db?.apply {
            // Tables are dropped in this order because translation refers to locale_config through
            // its foreign key.
            execSQL("DROP TABLE IF EXISTS translation")
            execSQL("DROP TABLE IF EXISTS locale_config")
            execSQL("DROP TABLE IF EXISTS global_config")
        }
        onCreate(db)
    }

    override fun onOpen(db: SQLiteDatabase?) {
        // Write-ahead logging is turned off on every open, before the base class's open logic
        // runs.
        db?.disableWriteAheadLogging()
        super.onOpen(db)
    }

    override fun getAvailableLocales(): Array<String> {
        val cursor = readableDatabase.getAvailableLocales()
        val locales = cursor.use { mapper.parseToAvailableLocales(it) }
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Available locales --> ${locales.contentToString()}")
        return locales
    }

    override fun getGlobalConfig(): SdkGlobalConfig? {
        val cursor = readableDatabase.getGlobalConfig()
        val config = cursor.use { mapper.parseToGlobalConfigDataModel(it) }
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Global config --> $config")
        return config
    }

    @Synchronized
    override fun getTranslationsContainsLang(key: String, type: Int, langId: String): Array<SdkTranslation> {
        Logger.printDebug(LogType.SDK, "Getting translations for: language='$langId', key='$key', type='$type'")
        val cursor = readableDatabase.getTranslations(key, type, langId)
        val translations = cursor.use { mapper.parseToTranslations(it) }
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Translations --> ${translations.contentToString()}")
        return translations
    }

    @Synchronized
    override fun getDefaultTranslation(key: String, type: Int): SdkTranslation? {
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Get default translation(key='$key', type='$type')")
        val cursor = readableDatabase.getDefaultTranslation(key, type)
        val translation = cursor.use { mapper.parseToTranslation(it) }
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Default translation --> $translation")
        return translation
    }

    /**
     * Each generated statement runs in its own transaction. The first statement that fails returns
     * false, and the statements before it stay committed.
     */
    override fun saveNewBundle(bundleId: Long, bundle: List<LanguageTranslations>): Boolean {
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Save new bundle")
        val config = getGlobalConfig()
        if (config != null) {
            val queries = insertNewData(config.userUUID, bundleId, bundle)
            queries.forEach {
                if (!executeQuery(it)) return false
            }
        } else {
            Logger.printDebug(LogType.LOKALISE_SQLITE, "User UUID couldn't be read")
        }
        Logger.printDebug(LogType.LOKALISE_SQLITE, "New data was successfully saved")
        return true
    }

    /**
     * Inserts the config row that saveNewBundle and saveAppVersion later read for the UUID, so
     * this must run before either of them can write.
     */
    override fun saveUserUUID(uuid: String) {
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Save user UUID")
        writableDatabase.insertUserUUID(uuid)
    }

    /**
     * Updates the config row found under its own UUID. If no row exists, the method only writes a
     * log line.
     */
    override fun saveAppVersion(version: String) {
        Logger.printDebug(LogType.LOKALISE_SQLITE, "Save app version")
        val config = getGlobalConfig()
        if (config != null) {
            writableDatabase.updateGlobalConfig(config.userUUID, version)
        } else {
            Logger.printDebug(LogType.LOKALISE_SQLITE, "Failed saving last known app version")
        }
    }

    /**
     * setTransactionSuccessful is reached only if execSQL returns. endTransaction therefore
     * commits on success and rolls back when an exception is thrown; the exception is printed and
     * becomes false.
     */
    private fun executeQuery(query: String): Boolean {
        val db = writableDatabase
        db.beginTransaction()
        return try {
            Logger.printDebug(LogType.LOKALISE_SQLITE, "Execute query: $query")
            db.execSQL(query)
            db.setTransactionSuccessful()
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            db.endTransaction()
        }
    }
}
