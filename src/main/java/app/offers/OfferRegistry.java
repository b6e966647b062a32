/*
 * Declares an abstract class with no members, so it holds no state of its own.
 */
package app.offers;

public abstract class OfferRegistry {

}
