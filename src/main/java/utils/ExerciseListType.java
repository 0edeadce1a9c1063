/*
 * Gson type token that keeps List<ExerciseModel> available at runtime despite erasure.
 */
package utils;

import com.dravaro.maths.Models.ExerciseModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ExerciseListType extends TypeToken<List<ExerciseModel>> {
}
