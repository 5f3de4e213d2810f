/*
 * Generic view callbacks: failure and success each carry a Result plus optional extra arguments.
 */
package cn.ixvavia.contract;

import cn.ixvavia.entity.Result;

public interface ImplView<T> {
   void Error_401();
    void fail(Result<T> result, Object... args);
   void success(Result<T> result, Object... args);
}
