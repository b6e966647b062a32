/*
 * Queues default events by campaign and later displays the forms of the campaigns they point to.
 * onEventCreated adds an event to the stored queue only while the DAO holds no
 * "CampaignShown:<campaignId>" tracking record. onEventDisplay reads that queue, keeps the events
 * whose campaign is among the remotely active ones, and asks showEventCampaign to render each. A
 * successful show writes that tracking record, empties the queue and stores the show time in
 * seconds, so later events for the same campaign are no longer queued. refreshEvents separately
 * refetches active campaigns when the stored fetch time is stale.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher

import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.LorroviaInternalInterface
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignService
import com.lorrovia.sdk.ubform.utils.ext.getTimeInSeconds
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultEventDispatcher(
    private val campaignService: CampaignService,
    private val campaignManager: CampaignManager,
    private val coroutineScope: CoroutineScope,
    private val defaultEventDao: DefaultEventDao,
    private val lorroviaInternal: LorroviaInternalInterface = LorroviaInternal.getInstance()
) :
    BannerDispatcher {
    override suspend fun refreshEvents(): Unit {
        // lastFetchTime is subtracted from System.currentTimeMillis, so it is read as epoch
        // milliseconds.
        val lastFetchTime = defaultEventDao.getLastFetchTime().single()
        // Campaigns are only fetched again once the last fetch is older than the refresh interval
        if (System.currentTimeMillis() - lastFetchTime > REFRESH_INTERVAL_MILLIS) {
            campaignManager.getRemoteActiveCampaigns().single()
        }
    }

    override suspend fun onEventCreated(defaultEvent: DefaultEventModel) {
        // Runs on the IO dispatcher but awaits the result, so the caller suspends until the
        // tracking lookup and any queue write have finished.
        coroutineScope.async(Dispatchers.IO) {
            val campaignShownTrackingObject =
                defaultEventDao.getTracking("CampaignShown:${defaultEvent.campaignId}")
                    .single()
            val campaignShownBefore = campaignShownTrackingObject == null
            if (campaignShownBefore) {
                // Both values are asserted non-null, so an event without campaignId or createdAt
                // throws here.
                defaultEventDao.addEventToQueue(defaultEvent.campaignId!!, defaultEvent.createdAt!!)
                    .single()
            }
        }.await()
    }

    override fun onEventDisplay() {
        coroutineScope.launch(Dispatchers.IO) {
            val events = defaultEventDao.getEventsInQueue().single()
            // An empty queue returns early, before any remote campaign fetch.
            if (events.isEmpty()) return@launch
            val activeCampaigns = campaignManager.getRemoteActiveCampaigns().single()
            val triggeringEvents = defaultEventDao.getByIds(events).single()
            // Each queued event is tried in order, and only those whose campaign is active are
            // shown. If no show succeeds, the queue is kept for the next call.
            triggeringEvents.forEach { defaultEvent ->
                if (activeCampaigns.filter { it.campaignId == defaultEvent.campaignId }
                    .isNotEmpty()) {
                    if (showEventCampaign(defaultEvent)) {
                        defaultEventDao.updateTracking(
                            "CampaignShown:${defaultEvent.campaignId}",
                            true
                        ).single()
                        defaultEventDao.emptyEventQueue().single()
                        defaultEventDao.updateTracking(
                            "CampaignLastShownTime:${defaultEvent.campaignId}",
                            Calendar.getInstance().getTimeInSeconds().toString()
                        ).single()
                    }
                }
            }
        }
    }

    private suspend fun showEventCampaign(defaultEvent: DefaultEventModel): Boolean {
        // A failing or empty form lookup is caught by runCatching and yields false, so
        // onEventDisplay writes no tracking for that event.
        val campaignModel = campaignService.getCampaignForm(
            defaultEvent.campaignFormId!!,
            customData = ConcurrentHashMap()
        ).runCatching { single() }.getOrNull() ?: return false

        val footerLogoClickabilityData = lorroviaInternal.footerLogoClickability
        val updatedFormModel = campaignModel.copy(
            bannerPosition = BannerPosition.getEnumFromPosition(defaultEvent.bannerPosition),
            footerLogoClickability = footerLogoClickabilityData
        )

        lorroviaInternal.theme?.let {
            campaignModel.mergeTheme(it)
        }

        var campaignShown = false
        // showCampaignBlock runs on the main dispatcher, and its Boolean result decides whether
        // onEventDisplay records the campaign as shown.
        withContext(Dispatchers.Main) {
            campaignShown = showCampaignBlock(this@DefaultEventDispatcher, updatedFormModel, defaultEvent)
        }
        return campaignShown
    }

    companion object {
        /**
         * 43,200,000 ms is 12 hours.
         */
        private const val REFRESH_INTERVAL_MILLIS = 43_200_000L
    }
}
