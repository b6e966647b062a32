/*
 * Exception with no message or cause, identified only by its type.
 */
package com.ixlalia.more.notifications

class DeviceNotRegisteredOnNotificationSettingsUpdateException : Exception()
