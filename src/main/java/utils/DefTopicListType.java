/*
 * Gson type token that keeps List<DefTopicModel> available at runtime despite erasure.
 */
package utils;

import com.dravaro.maths.Models.DefTopicModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DefTopicListType extends TypeToken<List<DefTopicModel>> {
}
