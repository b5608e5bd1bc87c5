package mm.bedamanagerfree14;

/**
 * Placeholder type. ManagerProposta declares a field of this type but never assigns or reads it,
 * so the class carries no state or behaviour.
 */
public class SharedData {

}
