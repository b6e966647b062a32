package com.braze.triggers.events;

import com.braze.models.EventMetadata;

/**
 * An event object representing the occurrence of a user clicking a push notification.
 */
public final class PushClickEvent extends TriggerEvent {

  public final String campaignId;

  /**
   * Constructor for a new push click event object instance
   */
  public PushClickEvent(String campaignId, EventMetadata metadata) {
    this.metadata = metadata;
    // Stored through sanitize, so the field can differ from the campaignId argument passed in.
    this.campaignId = sanitize(campaignId);
  }

  @Override
  public final String getEventName() {
    return "push_click";
  }
}
