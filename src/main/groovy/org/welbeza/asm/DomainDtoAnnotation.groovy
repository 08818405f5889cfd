/*
 * Marks a class for DomainDtoTransformation, which adds properties from the GORM entity class
 * named by using.
 */
package org.welbeza.asm

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

import org.codehaus.groovy.transform.GroovyASTTransformationClass
import org.grails.datastore.gorm.GormEntity

@Retention(RetentionPolicy.RUNTIME)
@Target([ElementType.TYPE])
@GroovyASTTransformationClass("org.welbeza.asm.DomainDtoTransformation")
@interface DomainDtoAnnotation {
    /**
     * There is no default value, so each use of the annotation must name an entity class.
     */
    Class<? extends GormEntity> using()
}
