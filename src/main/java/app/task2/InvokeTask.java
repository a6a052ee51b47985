package app.task2;

import factory.ActionFactory;
import function.Action;
import value.UnitValue;

public final class InvokeTask extends BaseTask {
  public final Action<UnitValue> callback;
  
  public InvokeTask(String name, ActionFactory.InvokeAction callback) {
    super(name, true);
    this.callback = callback;
  }
  
  /**
   * Invokes the action once per call and always returns -1.
   */
  @Override
  public long execute() {
    this.callback.invoke();
    return -1L;
  }
}
