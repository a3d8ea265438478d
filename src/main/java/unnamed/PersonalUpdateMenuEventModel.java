package unnamed;

/**
 * Posted when the personal center's menu has changed.
 */
public class PersonalUpdateMenuEventModel {
}
