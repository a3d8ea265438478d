/*
 * Carries no data; the tests post it on the EventBus to rebuild the menu.
 */
package unnamed;

public class PersonalUpdateMenuEventModel {
}
