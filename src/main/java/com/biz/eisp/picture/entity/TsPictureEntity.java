/*
 * A picture identified only by its image path, which is sent inside AI requests.
 */
package com.biz.eisp.picture.entity;

import lombok.Data;

@Data
public class TsPictureEntity {

    private String imgPath;
}
