/*
 * Has no fields or methods, and as an abstract class it cannot be created with new.
 */
package app.messaging;

public abstract class MessageQueue {

}
