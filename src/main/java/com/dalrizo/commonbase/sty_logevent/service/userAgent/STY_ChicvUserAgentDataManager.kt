/*
 * Builds the device, app, user and session header attached to logged events by refilling one
 * shared ChicvUserAgentDataEntity in getHeader from the getter methods below. Most getters cache
 * their value in one of two places: under a key in STY_UserSPUtils, or on a field of
 * ChicvTraceProvider's value, which also holds a per-getter exception flag. Once a flag is set,
 * that getter stops retrying and returns its empty cached value. Identity values chain together:
 * getAppUUID creates and stores open_uuid, and getAppCid and setAppSid build the cookie and
 * session ids from it. Every ChicvTraceProvider access uses !!, so its value must be set before
 * any getter here runs.
 */
package com.dalrizo.commonbase.sty_logevent.service.userAgent

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics

import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalrizo.commonbase.sty_base.STY_BaseApplication
import com.dalrizo.commonbase.sty_data.STY_CommonSettingsData
import com.dalrizo.commonbase.sty_logevent.entity.ChicvUserAgentDataEntity
import com.dalrizo.commonbase.sty_logevent.entity.LocationModel
import com.dalrizo.commonbase.sty_logevent.service.log.ChicvTraceProvider
import com.dalrizo.commonbase.sty_utils.STY_MD5Util
import com.dalrizo.commonbase.sty_utils.STY_Tools
import com.dalrizo.commonbase.sty_utils.STY_UserSPUtils

import app.settings.cache.ResponseSettingsCache

import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object STY_ChicvUserAgentDataManager {

    /**
     * getHeader refills and returns this one instance on every call, so a caller holding an
     * earlier result sees its fields change on the next call. Fields that getHeader skips on a
     * given call keep their previous or default value.
     */
    var dataEntity: ChicvUserAgentDataEntity = ChicvUserAgentDataEntity()
    private const val VALIDITY_TIME = 30 * 1000L // 30s

    /**
     * dev is built by string concatenation, so each number after "35" is appended as its digits.
     * For example, lengths BOARD 6, BRAND 6, first ABI "arm64-v8a" 9, and DEVICE 7, MANUFACTURER
     * 7, MODEL 8, PRODUCT 7 give "35" + "6" + "6" + "9" + "29" = "3566929".
     */
    private fun getPsuedoUniqueID(): String {
        // The last four build values are summed before being appended
        val dev = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                Build.SUPPORTED_ABIS[0].length % 10 +
                (Build.DEVICE.length % 10 + Build.MANUFACTURER.length % 10 +
                        Build.MODEL.length % 10 + Build.PRODUCT.length % 10)
        return try {
            // t is declared as a non-null String, so a null ANDROID_ID throws at this assignment
            // and lands in the catch, as does any other failure of the lookup.
            val t: String = Settings.Secure.getString(
                STY_BaseApplication.getInstance().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // Both hash codes are Ints widened to Long, so a negative hash is sign-extended. The
            // same build properties and ANDROID_ID always give the same UUID.
            UUID(dev.hashCode().toLong(), t.hashCode().toLong()).toString()
        } catch (e: Exception) {
            // Without ANDROID_ID the low half is a fixed constant, so devices with the same dev
            // string get the same id.
            UUID(dev.hashCode().toLong(), 161765777L).toString()
        }
    }

    fun getAppLanguage(): String {
        // A null language code falls back to "sa".
        return STY_CommonSettingsData.getLanguageCode() ?: "sa"
    }


    fun getAppName(): String {
        return "SHOPAPP"
    }

    fun getAppPackageName(): String {
        return "com.example.shopapp"
    }

    fun getAppSiteId(): String {
        // The store id is appended to "hb", for example id 12 gives "hb12". When the settings or
        // the store id are missing, the result is just "hb".
        val siteId =
            "hb" + (ResponseSettingsCache.responseSettingsProvider?.value?.ace_store_id ?: "")
        return siteId
    }

    fun getAppSiteName(): String {
        val siteName = ResponseSettingsCache.responseSettingsProvider?.value?.site_name ?: ""
        return siteName
    }

    fun getAppStore(): String {
        return "GooglePlay"
    }

    fun getAppUid(): String {
        val uid: String = STY_UserSPUtils.getInstance().getString("USER_SSP_USER_ID")
        return uid
    }

    /**
     * Its body runs only while install_id is empty. It stores an MD5 of the current millis as the
     * install id, stores the current millis under App_Fvt and sets event_index to 0. Later calls
     * change none of the three. getHeader reads install_id and App_Fvt back, so both stay empty in
     * headers until this has run.
     */
    fun getAppInstallId() {
        var installID = STY_UserSPUtils.getInstance().getString("install_id")
        if (installID.isEmpty()) {
            installID = STY_MD5Util.MD5(System.currentTimeMillis().toString())
            STY_UserSPUtils.getInstance().put("install_id", installID)
            STY_UserSPUtils.getInstance().put("App_Fvt", System.currentTimeMillis().toString());
            STY_UserSPUtils.getInstance().put("event_index", 0);
        }
    }

    /**
     * Each call makes a new startup id and overwrites the previous one, so events share one
     * startup id until this is called again.
     */
    fun getAppStartupId() {
        val startupID = STY_MD5Util.MD5(System.currentTimeMillis().toString())
        STY_UserSPUtils.getInstance().put("startup_id_time", System.currentTimeMillis().toString())
        STY_UserSPUtils.getInstance().put("startup_id", startupID)
    }

    /**
     * Returns [uuid, timestamp]. Both are regenerated together when either key is empty, so a
     * stored uuid without a timestamp is replaced. The uuid is the UUID string with its four
     * dashes removed, which leaves 32 hex characters. After a failure, the flag stops further
     * attempts and the strings read from STY_UserSPUtils are returned unchanged.
     */
    fun getAppUUID(): Array<String> {
        var uuid: String = STY_UserSPUtils.getInstance().getString("open_uuid")
        var uuidTs: String = STY_UserSPUtils.getInstance().getString("open_uuid_ts")
        if (uuid.isEmpty() || uuidTs.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppUUID_Exception) {
                try {
                    uuid = getPsuedoUniqueID().replace("-", "")
                    uuidTs = System.currentTimeMillis().toString()
                    STY_UserSPUtils.getInstance().put("open_uuid_ts", uuidTs)
                    STY_UserSPUtils.getInstance().put("open_uuid", uuid)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppUUID_Exception = false
                } catch (e: Throwable) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppUUID_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return arrayOf(uuid, uuidTs)
    }

    /**
     * With open_uuid present, the session id is "<piece>.<current millis>", where piece is what
     * STY_Tools.substringFrom returns for offset 22. That id is also stored as APP_SID.
     */
    fun setAppSid(): String {
        val uuid: String = STY_UserSPUtils.getInstance().getString("open_uuid")
        val appSID = if (uuid.isEmpty()) {
            // This branch lets getAppUUID create open_uuid but returns "" and leaves APP_SID
            // unset, so getAppSid builds a real session id on its next call.
            val uuidArr: Array<String> = getAppUUID()
            uuidArr[0]
            ""
        } else {
            val liveTime = STY_Tools.substringFrom(uuid, 22)
            val sessionID = "${liveTime}.${System.currentTimeMillis()}"
            ChicvTraceProvider.providerChicvTrace.value!!.APP_SID = sessionID
            sessionID
        }
        return appSID
    }

    /**
     * The session id lives on ChicvTraceProvider's value, so the same id is returned until APP_SID
     * is cleared. An empty or null APP_SID triggers a rebuild through setAppSid.
     */
    fun getAppSid(): String {
        var appSID = ChicvTraceProvider.providerChicvTrace.value!!.APP_SID
        if (appSID.isNullOrEmpty()) {
            appSID = setAppSid()
        }
        return appSID ?: ""
    }

    /**
     * Built like the session id, but stored under cookie_id, so it is created once and then read
     * back on later calls. The session id, by contrast, is rebuilt whenever APP_SID is empty.
     * getAppUUID creates open_uuid here when it is missing.
     */
    fun getAppCid(): String {
        var clientId: String = STY_UserSPUtils.getInstance().getString("cookie_id")
        if (clientId.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppCid_Exception) {
                try {
                    val uuid = getAppUUID()
                    val liveTime = STY_Tools.substringFrom(uuid[0], 22)
                    val sessionID = "${liveTime}.${System.currentTimeMillis()}"
                    clientId = sessionID
                    STY_UserSPUtils.getInstance().put("cookie_id", sessionID)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppCid_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppCid_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return clientId ?: ""
    }

    /**
     * The first successful read is cached in getAppIsAllowPush_value, so later changes to the
     * notification setting are not seen while that field is non-null. If the check fails, the
     * method returns false.
     */
    fun getAppIsAllowPush(): Boolean {
        var isNotificationAllow = ChicvTraceProvider.providerChicvTrace.value!!.getAppIsAllowPush_value
        if (isNotificationAllow == null) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppIsAllowPush_Exception) {
                try {
                    val notification = NotificationManagerCompat.from(STY_BaseApplication.getInstance())
                    isNotificationAllow = notification.areNotificationsEnabled()

                    ChicvTraceProvider.providerChicvTrace.value!!.getAppIsAllowPush_value = isNotificationAllow
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppIsAllowPush_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppIsAllowPush_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return isNotificationAllow ?: false
    }

    /**
     * The country is stored under APP_Region after the first read, so later locale changes leave
     * the value unchanged. An empty country leaves the key empty, so the lookup repeats on the
     * next call.
     */
    fun getAppRegion(): String {
        var localeStr: String = STY_UserSPUtils.getInstance().getString("APP_Region")
        if (localeStr.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppRegion_Exception) {
                try {
                    val locale = Locale.getDefault()
                    localeStr = locale?.country ?: ""
                    STY_UserSPUtils.getInstance().put("APP_Region", localeStr)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppRegion_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppRegion_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return localeStr
    }

    /**
     * There is no exception flag here. The first width and height are stored and returned from
     * then on, for example 1080 by 2400 gives "1080x2400".
     */
    fun getAppScreenResolution(): String {
        var screenResolution: String = STY_UserSPUtils.getInstance().getString("APP_AppScreenResolution")
        if (screenResolution.isEmpty()) {
            screenResolution = "${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()}"
            STY_UserSPUtils.getInstance().put("APP_AppScreenResolution", screenResolution)
        }
        return screenResolution
    }

    /**
     * Only the first supported ABI is kept, for example "arm64-v8a", stored under APP_AppCpu.
     */
    fun getAppCpu(): String {
        var appCpu: String = STY_UserSPUtils.getInstance().getString("APP_AppCpu")
        if (appCpu.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppCpu_Exception) {
                try {
                    appCpu = Build.SUPPORTED_ABIS[0]
                    STY_UserSPUtils.getInstance().put("APP_AppCpu", appCpu)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppCpu_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppCpu_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return appCpu
    }

    /**
     * Follows the same steps as getAppCpu, with DeviceUtils.getModel supplying the value: read the
     * key, try once when it is empty, store the result, and set the flag on failure.
     */
    fun getAppDeviceModel(): String {
        var deviceModel: String = STY_UserSPUtils.getInstance().getString("APP_DeviceModel")
        if (deviceModel.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppDeviceModel_Exception) {
                try {
                    deviceModel = DeviceUtils.getModel()
                    STY_UserSPUtils.getInstance().put("APP_DeviceModel", deviceModel)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppDeviceModel_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppDeviceModel_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return deviceModel
    }

    /**
     * A null Build.BRAND becomes "", which leaves the key empty, so the read repeats on each call.
     */
    fun getAppBrand(): String {
        var appBrand: String = STY_UserSPUtils.getInstance().getString("APP_AppBrand")
        if (appBrand.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppBrand_Exception) {
                try {
                    appBrand = Build.BRAND ?: ""
                    STY_UserSPUtils.getInstance().put("APP_AppBrand", appBrand)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppBrand_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppBrand_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return appBrand
    }

    /**
     * Same as getAppBrand, using Build.MANUFACTURER and the APP_AppManufacturer key.
     */
    fun getAppManufacturer(): String {
        var appManufacturer: String = STY_UserSPUtils.getInstance().getString("APP_AppManufacturer")
        if (appManufacturer.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppManufacturer_Exception) {
                try {
                    appManufacturer = Build.MANUFACTURER ?: ""
                    STY_UserSPUtils.getInstance().put("APP_AppManufacturer", appManufacturer)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppManufacturer_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppManufacturer_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return appManufacturer
    }

    /**
     * Build.VERSION.RELEASE is read whenever the OsVersion key is empty. The result is returned
     * but not stored back under that key.
     */
    fun getOsVersion(): String {
        var osVersion: String = STY_UserSPUtils.getInstance().getString("OsVersion")
        if (osVersion.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getOsVersion_Exception) {
                try {
                    osVersion = Build.VERSION.RELEASE
                    ChicvTraceProvider.providerChicvTrace.value!!.getOsVersion_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getOsVersion_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return osVersion
    }

    /**
     * The version name is cached on ChicvTraceProvider's value rather than in STY_UserSPUtils, and
     * is read again whenever that field is empty.
     */
    fun getAppVersion(): String {
        var version = ChicvTraceProvider.providerChicvTrace.value!!.getAppVersion_str
        if (version.isNullOrEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppVersion_Exception) {
                try {
                    val versionName: String = AppUtils.getAppVersionName()
                    version = versionName
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppVersion_str = versionName
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppVersion_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppVersion_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return version
    }

    /**
     * The numeric version code is turned into its decimal text, for example 42 gives "42".
     */
    fun getAppVersionCode(): String {
        var versionCode = ChicvTraceProvider.providerChicvTrace.value!!.getAppVersionCode_str
        if (versionCode.isNullOrEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppVersionCode_Exception) {
                try {
                    versionCode = AppUtils.getAppVersionCode().toString()
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppVersionCode_str = versionCode
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppVersionCode_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppVersionCode_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return versionCode
    }

    /**
     * The first non-empty SSID is cached, so moving to another network keeps reporting the old one
     * while the field holds it. A null connectionInfo gives "", which is queried again on the next
     * call.
     */
    fun getAppWifiSsid(): String {
        var ssid = ChicvTraceProvider.providerChicvTrace.value!!.getAppWifiSsid_wifiName
        if (ssid.isNullOrEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppWifiSsid_Exception) {
                try {
                    val wifi = STY_BaseApplication.getInstance().applicationContext
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    ssid = wifi.connectionInfo?.ssid ?: ""
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppWifiSsid_wifiName = ssid
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppWifiSsid_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppWifiSsid_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return ssid
    }

    /**
     * The true argument asks NetworkUtils for an IPv4 address. The first non-empty result is
     * cached, so later address changes are not picked up.
     */
    fun getAppNetIp(): String {
        var netIP = ChicvTraceProvider.providerChicvTrace.value!!.getAppNetIp_AppNetIp
        if (netIP.isNullOrEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppNetIp_Exception) {
                try {
                    val ipAddress: String = NetworkUtils.getIPAddress(true)
                    netIP = ipAddress
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppNetIp_AppNetIp = ipAddress
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppNetIp_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppNetIp_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return netIP
    }

    /**
     * For example, NETWORK_4G gives "4G", and a null type gives "UNKNOWN". "NO" and "UNKNOWN" are
     * non-empty, so they are cached too, and a device offline at the first call keeps reporting
     * "NO" while the field holds it.
     */
    fun getAppNetType(): String {
        var netTypeStr = ChicvTraceProvider.providerChicvTrace.value!!.getAppNetType_netType
        if (netTypeStr.isNullOrEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppNetType_Exception) {
                try {
                    val mNetUtils: NetworkUtils.NetworkType? = NetworkUtils.getNetworkType()
                    // Unmatched names keep the previous value
                    when (mNetUtils?.name ?: "NETWORK_UNKNOWN") {
                        "NETWORK_WIFI" -> netTypeStr = "WIFI"
                        "NETWORK_2G" -> netTypeStr = "2G"
                        "NETWORK_3G" -> netTypeStr = "3G"
                        "NETWORK_4G" -> netTypeStr = "4G"
                        "NETWORK_NO" -> netTypeStr = "NO"
                        "NETWORK_UNKNOWN" -> netTypeStr = "UNKNOWN"
                    }
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppNetType_netType = netTypeStr
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppNetType_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppNetType_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return netTypeStr
    }

    /**
     * Throwable is caught here, so errors as well as exceptions set the flag. An empty operator
     * name is not treated as cached, so the lookup repeats on each call.
     */
    fun getAppTelOper(): String {
        var telOper = ChicvTraceProvider.providerChicvTrace.value!!.getAppTelOper_tel_oper
        if (telOper.isNullOrEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppTelOper_Exception) {
                try {
                    val telManager =
                        STY_BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val networkOperatorName: String = telManager.networkOperatorName
                    telOper = networkOperatorName
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppTelOper_tel_oper = networkOperatorName
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppTelOper_Exception = false
                } catch (e: Throwable) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppTelOper_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return telOper
    }

    /**
     * Read on every call with no cache, for example a densityDpi of 440 gives "440". If reading
     * the display metrics throws, the result is "".
     */
    fun getAppDpi(): String {
        var dpi = ""
        try {
            val displayMetrics: DisplayMetrics =
                STY_BaseApplication.getInstance().resources.displayMetrics
            dpi = (displayMetrics.densityDpi).toString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dpi
    }

    /**
     * Read on every call with no cache, so the result follows the current default zone and whether
     * it is in daylight time now.
     */
    fun getAppTimeZone(): String {
        var timeZone: String = ""
        try {
            val mTimeZone: TimeZone = TimeZone.getDefault()
            // daylight follows the current date, so the daylight-saving name is used only during
            // daylight time. For America/New_York this gives "EST" or "EDT".
            timeZone = mTimeZone.getDisplayName(mTimeZone.inDaylightTime(Date()), TimeZone.SHORT) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeZone
    }

    fun getCurrency(): String {
        // A null currency code falls back to "SAR".
        return STY_CommonSettingsData.getCurrencyCode() ?: "SAR"
    }

    /**
     * The ANDROID_ID from DeviceUtils is stored under AppDeviceId after the first successful read
     * and returned from then on.
     */
    fun getAppDeviceId(): String {
        var deviceId: String = STY_UserSPUtils.getInstance().getString("AppDeviceId")
        if (deviceId.isEmpty()) {
            if (!ChicvTraceProvider.providerChicvTrace.value!!.getAppDeviceId_Exception) {
                try {
                    deviceId = DeviceUtils.getAndroidID()
                    STY_UserSPUtils.getInstance().put("AppDeviceId", deviceId)
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppDeviceId_Exception = false
                } catch (e: Exception) {
                    ChicvTraceProvider.providerChicvTrace.value!!.getAppDeviceId_Exception = true
                    e.printStackTrace()
                }
            }
        }
        return deviceId
    }


    /**
     * Uses only last known fixes and never requests a new one. It tries GPS, then network, then
     * passive, and only among enabled providers. Each attempt has its own try, so a
     * SecurityException from a missing location permission on one provider does not skip the next.
     */
    @SuppressLint("MissingPermission")
    fun getAppGeo(): LocationModel {
        val location = HashMap<String, String>()
        val locationManager: LocationManager? =
            STY_BaseApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers: List<String> = locationManager!!.getProviders(true)
        var currentLocation: Location? = null
        try {
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            if (currentLocation == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                currentLocation =
                    locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            if (currentLocation == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                currentLocation =
                    locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // When no provider gives a fix, both stay null and toString turns them into the text
        // "null", so getHeader builds geo as "null,null".
        var longitude: Double? = null
        var latitude: Double? = null
        if (currentLocation != null) {
            longitude = currentLocation.longitude
            latitude = currentLocation.latitude
            /*address*/
            try {
                // getFromLocation runs synchronously on the calling thread and only its first
                // result is used. Missing address fields become "". If the lookup throws, the map
                // stays empty.
                val address: Address? = Geocoder(STY_BaseApplication.getInstance(), Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1)?.firstOrNull()
                location["country"] = address?.countryName ?: ""
                location["state"] = address?.adminArea ?: ""
                location["locality"] = address?.locality ?: ""
                location["subLocality"] = address?.subLocality ?: ""
                location["thoroughfare"] = address?.thoroughfare ?: ""
                location["countryCode"] = address?.countryCode ?: ""
                location["name"] = address?.featureName ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        val locationModel = LocationModel()
        locationModel.longitude = longitude.toString()
        locationModel.latitude = latitude.toString()
        // This is true for a fix from any of the three providers, not only GPS.
        locationModel.isOpenGps = currentLocation != null
        locationModel.locationMap = location
        return locationModel
    }

    /**
     * Refills the shared entity field by field. The location fields are special: on a call with no
     * cached LocationModel, getAppGeo only fills the cache, and geo, lbs_flag, locationmap and
     * timezone keep their previous values. From the next call on they come from the cache, which
     * this method never refreshes.
     */
    fun getHeader(): ChicvUserAgentDataEntity {

        // startup_id is written by getAppStartupId. Nothing in this object writes startup_type or
        // startup_param.
        dataEntity.startup_id = STY_UserSPUtils.getInstance().getString("startup_id")
        dataEntity.startup_type = STY_UserSPUtils.getInstance().getString("startup_type")
        dataEntity.startup_param = STY_UserSPUtils.getInstance().getString("startup_param")

        dataEntity.device_id = getAppDeviceId()
        // Because this call creates open_uuid before getAppSid runs below, the first header
        // already gets a real session id instead of "".
        val uuidArr: Array<String> = getAppUUID()
        dataEntity.open_uuid = uuidArr[0] ?: ""
        dataEntity.open_uuid_ts = uuidArr[1] ?: ""
        dataEntity.idfa = ""
        dataEntity.platform = "android"
        dataEntity.os_name = "android"
        dataEntity.os_version = getOsVersion()
        dataEntity.jdk_version = "jdk 1.8.0_181"
        dataEntity.network_type = getAppNetType()
        dataEntity.network_carrier = getAppTelOper()
        dataEntity.ssid = getAppWifiSsid()
        dataEntity.ssid_ip = getAppNetIp()
        dataEntity.cpu_abi = getAppCpu()
        dataEntity.device_model = getAppDeviceModel()
        dataEntity.device_brand = getAppBrand()
        dataEntity.device_manufacturer = getAppManufacturer()
        dataEntity.resolution = getAppScreenResolution()

        dataEntity.user_id = getAppUid()
        dataEntity.cookie_id = getAppCid()
        dataEntity.session_id = getAppSid()

        dataEntity.site = getAppSiteId()
        dataEntity.site_name = getAppSiteName()
        dataEntity.app_name = getAppName()
        dataEntity.app_version = getAppVersion()
        dataEntity.app_package = getAppPackageName()
        dataEntity.app_region = getAppRegion()
        dataEntity.app_channel = getAppStore()
        dataEntity.app_build = getAppVersionCode()
        dataEntity.app_type = "app_android"
        dataEntity.install_id = STY_UserSPUtils.getInstance().getString("install_id")
        // Timezone is set only in this branch, so it stays unset until a LocationModel has been
        // cached.
        val location: LocationModel? = ChicvTraceProvider.providerChicvTrace.value!!.getLocationModel
        if (location != null) {
            dataEntity.geo = location.longitude + "," + location.latitude
            dataEntity.lbs_flag = location.isOpenGps
            dataEntity.locationmap = location.locationMap
            dataEntity.timezone = getAppTimeZone()
        } else {
            ChicvTraceProvider.providerChicvTrace.value!!.getLocationModel = getAppGeo()
        }
        dataEntity.currency = getCurrency()
        dataEntity.cv_chl = STY_UserSPUtils.getInstance().getString("ad_cv")
        dataEntity.cv_ts = STY_UserSPUtils.getInstance().getString("ad_cv_ts")
        dataEntity.push_flag = getAppIsAllowPush()
        dataEntity.fvt = STY_UserSPUtils.getInstance().getString("App_Fvt")
        dataEntity.ul = getAppLanguage()

        dataEntity.user_tag = STY_UserSPUtils.getInstance().getString("USER_TAGE")
        // Each comma-separated entry is split on ":" and entries without a colon are skipped. For
        // example, "color:red,size:b,x" gives {color=red, size=b}. "k:v:w" keeps only k=v, a
        // repeated key keeps its last value, and an empty string gives an empty map.
        val string = STY_UserSPUtils.getInstance().getString("abTesting")
        val map = HashMap<String?, String>()
        if (string != null) {
            // 分割字符串，第一层解析(,)
            val parentList = string.split(",")
            if (parentList.size > 0) {
                for (i in parentList) {
                    val childList = i.split(":")
                    if (childList.size > 1) {
                        map[childList[0]] = childList[1]
                    }
                }
            }
        }
        // A new map is built on every call and replaces the previous one.
        dataEntity.ab_test_detail = map

        return dataEntity
    }

}
